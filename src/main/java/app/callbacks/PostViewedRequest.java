/*
 * A Volley POST that reports one view of a post to the server. Its body holds the API key and the
 * post id.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.ServerUrl;

import security.ApiKeys;

import java.util.HashMap;
import java.util.Map;

public final class PostViewedRequest extends StringRequest {
    public final String postId;
    public PostViewedRequest(EmptyResponseListener responseListener, PostViewedErrorListener errorListener, String postId) {
        // The endpoint is passed through ServerUrl.of before use. Success and error handling
        // belong to the two listeners passed in.
        super(Method.POST, ServerUrl.of("https://backend.example/OfferLagbe/views_update.php"), responseListener, errorListener);
        this.postId = postId;
    }
    @Override // com.android.volley.Request
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("Key", ApiKeys.key);
        hashMap.put("PostId", this.postId);
        return hashMap;
    }
}
