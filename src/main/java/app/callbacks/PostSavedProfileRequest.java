/*
 * Builds a POST that saves a post to the profile belonging to the given e-mail. It sends the
 * encrypted e-mail, the Key and the plain post id.
 */
package app.callbacks;

import com.android.volley.Request;

import java.util.HashMap;
import java.util.Map;

public final class PostSavedProfileRequest extends com.android.volley.toolbox.StringRequest {
    public final String email;
    public final String postId;
    /**
     * The same ToastResponseListener type serves as both the success listener and the error
     * listener.
     */
    public PostSavedProfileRequest(app.callbacks.ToastResponseListener listener, app.callbacks.ToastResponseListener errorListener, String email, String postId) {
        super(Request.Method.POST, com.norritia.offerlagbe.ServerUrl.of("https://backend.example/OfferLagbe/post_saved_profile.php"), listener, errorListener);
        this.email = email;
        this.postId = postId;

    }

    @Override
    public final Map getParams() {
        Map params = new HashMap();
        try {
            params.put("Email", security.ApiKeys.encrypt(email));
            params.put("Key", security.ApiKeys.key);
            params.put("post_id", postId);
            return params;
        } catch (Exception e) {
            // Only encrypt can throw here. The exception is rethrown unchecked and no params are
            // returned.
            throw new RuntimeException(e);
        }
    }
}
