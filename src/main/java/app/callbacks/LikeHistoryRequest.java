/*
 * POST request that pairs a LikeResponseListener with an ImageErrorListener. The two ids are held
 * in fields from construction and become form parameters only when Volley calls getParams; the URL
 * is first passed through ServerUrl.of.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.ServerUrl;

import java.util.HashMap;
import java.util.Map;

import security.ApiKeys;

/** POSTs the post id and user id to like_history.php. */
public final class LikeHistoryRequest extends StringRequest {

    private final String postId;
    private final String userId;

    public LikeHistoryRequest(LikeResponseListener listener, ImageErrorListener errorListener,
                               String postId, String userId) {
        super(Method.POST, ServerUrl.of("https://backend.example/OfferLagbe/like_history.php"), listener, errorListener);
        this.postId = postId;
        this.userId = userId;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> values = new HashMap<>();
        // Both ids are sent as given, not passed through ApiKeys.encrypt.
        values.put("post_id", postId);
        values.put("user_id", userId);
        // Every call builds a fresh map that also carries the shared ApiKeys.key.
        values.put("Key", ApiKeys.key);
        return values;
    }
}
