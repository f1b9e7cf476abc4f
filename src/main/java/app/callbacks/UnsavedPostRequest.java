/*
 * Builds a Volley POST to the unsaved_ endpoint naming a user's email and a post id, along with
 * the API key. UnsavedPostResponseListener handles the reply and SavedPostErrorListener the
 * errors.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.ServerUrl;

import security.ApiKeys;

import java.util.HashMap;
import java.util.Map;

public final class UnsavedPostRequest extends StringRequest {
    public final String email, postID;

    public UnsavedPostRequest(UnsavedPostResponseListener unsavedPostResponseListener, SavedPostErrorListener errorListener, String email, String postID) {
        super(Method.POST, ServerUrl.of("https://offers-backend.example/OfferLagbe/unsaved_.php"),unsavedPostResponseListener,errorListener);
        this.email = email;
        this.postID = postID;
    }
    @Override
    public final Map<String, String> getParams() {
        Map<String, String>parameters = new HashMap<>();
        try {
            parameters.put("email", ApiKeys.encrypt(email));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The post id goes out as given. Only the email passes through ApiKeys.encrypt, and an
        // encryption failure there is rethrown unchecked.
        parameters.put("postid", postID);
        parameters.put("Key", ApiKeys.key);
        return parameters;
    }
}
