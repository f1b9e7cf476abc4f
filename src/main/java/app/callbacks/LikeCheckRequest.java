/*
 * Volley POST request that asks the server about a user's like on a post. The reply goes to
 * LikeCheckResponseListener and failures go to LikeCheckErrorListener.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.ServerUrl;

import java.util.HashMap;
import java.util.Map;

import security.ApiKeys;

public final class LikeCheckRequest extends StringRequest {
    /**
     * Both ids are stored at construction and read when Volley asks for the request body.
     */
    public final String postId, userId;

    public LikeCheckRequest(LikeCheckResponseListener listener, LikeCheckErrorListener errorListener, final String postId, String userId) {
        super(Method.POST, ServerUrl.of("https://server.example/OfferLagbe/chack_liked.php"), listener, errorListener);
        this.postId = postId;
        this.userId = userId;
    }


    @Override
    public final Map<String, String> getParams() {
        // Both ids go out as plain text, and the shared Key is added last.
        Map<String, String> paramsV = new HashMap<>();

        paramsV.put("post_id", postId);
        paramsV.put("user_id", userId);
        paramsV.put("Key", ApiKeys.key);

        return paramsV;
    }
}
