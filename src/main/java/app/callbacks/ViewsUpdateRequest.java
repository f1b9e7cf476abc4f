package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.ServerUrl;

import java.util.HashMap;
import java.util.Map;

import security.ApiKeys;

/**
 * POST reporting a view of postId. The Key is sent on every call, and errors go to a
 * listener that ignores them.
 */
public final class ViewsUpdateRequest extends StringRequest {
    public final String postId;
    public ViewsUpdateRequest(EmptyResponseListener listener, ViewsUpdateErrorListener errorListener, String postId) {
        super(Method.POST, ServerUrl.of("https://api.example/OfferLagbe/views_update.php")
            , listener, errorListener);
        this.postId = postId;
    }

    @Override
    public Map getParams() {
        final Map params = new HashMap();
        params.put("Key", ApiKeys.key);
        params.put("PostId", postId);
        return params;

    }

}
