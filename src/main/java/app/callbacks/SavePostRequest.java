/*
 * POST request to post_saved_profile.php carrying the encrypted email, the shared key and the raw
 * post id. The email and id are captured at construction, and the map is built each time Volley
 * calls getParams.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.ServerUrl;

import java.util.HashMap;
import java.util.Map;

import security.ApiKeys;

public final class SavePostRequest extends StringRequest {

    private final String email;
    private final String postId;

    /**
     * Both listeners are of one type, so SavePostToastListener handles replies and errors alike.
     */
    public SavePostRequest(SavePostToastListener listener, SavePostToastListener errorListener,
                           String email, String postId) {
        super(Method.POST, ServerUrl.of("https://backend.example/OfferLagbe/post_saved_profile.php"), listener, errorListener);
        this.email  = email;
        this.postId = postId;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> values = new HashMap<>();
        try {
            // Key and post_id are added only after encryption succeeds.
            values.put("Email", ApiKeys.encrypt(email));
            values.put("Key",   ApiKeys.key);
            values.put("post_id", postId);
            return values;
        } catch (Exception e) {
            // Any encryption failure is rethrown unchecked, so no partly filled map is ever
            // returned.
            throw new RuntimeException(e);
        }
    }
}
