/*
 * Posts a request asking the approval-update endpoint to set the post identified by postId to
 * status "Delete", along with the shared ApiKeys.key. Replies go to PostExpiredListener and
 * failures to ApprovalDeleteErrorListener, which does nothing with them.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.ServerUrl;

import security.ApiKeys;

import java.util.HashMap;
import java.util.Map;

public final class ApprovalDeleteRequest extends StringRequest {
    public final String postId;

    public ApprovalDeleteRequest(PostExpiredListener postExpiredListener, ApprovalDeleteErrorListener errorListener, String postId) {
        super(Method.POST, ServerUrl.of("https://backend.example/OfferLagbe/approval_update.php"), postExpiredListener, errorListener);
        this.postId = postId;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("Key", ApiKeys.key);
        hashMap.put("Status", "Delete");
        hashMap.put("PostId", this.postId);
        return hashMap;
    }
}
