/*
 * Volley calls getParams when it sends the request, so the form is built from the privacy and post
 * id fixed at construction plus the shared ApiKeys.key.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.ServerUrl;

import security.ApiKeys;

import java.util.HashMap;
import java.util.Map;

/**
 * POSTs one post's privacy value. Replies go to PrivacyUpdateListener and errors to
 * ShowErrorListener.
 */
public final class PostPrivacyRequest extends StringRequest {
    public final String postId;
    public final String privacy;

    /**
     * privacy comes before postId in this signature, so swapping the arguments would send the id
     * as the privacy value.
     */
    public PostPrivacyRequest(PrivacyUpdateListener privacyUpdateListener, ShowErrorListener showErrorListener, String privacy, String postId) {
        super(Method.POST, ServerUrl.of("https://backend.example/OfferLagbe/update_post_privacy.php"), privacyUpdateListener, showErrorListener);
        this.privacy = privacy;
        this.postId = postId;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("Privacy", this.privacy);
        hashMap.put("Key", ApiKeys.key);
        hashMap.put("PostId", this.postId);
        return hashMap;
    }
}
