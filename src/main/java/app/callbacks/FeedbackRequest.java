package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.DeshBord;

import java.util.HashMap;
import java.util.Map;

import util.ParamEncoder;

/**
 * POST (method 1) carrying the typed review plus the signed-in user's details.
 */
public final class FeedbackRequest extends StringRequest {
    public final String review;
    public FeedbackRequest(FeedbackSuccessListener listener, FeedbackErrorListener errorListener, String review) {
        super(1, "https://api.example/OfferLagbe/feadback.php"
            , listener, errorListener);
        this.review = review;
    }

    @Override
    public Map getParams() {
        final Map params = new HashMap();
        if (DeshBord.adManager != null) {
            // Side effect: every time params are built, the user's email is also stored in
            // DeleteAccountFragment.lastEmail.
            DeleteAccountFragment.lastEmail = (String)DeshBord.adManager.email;
            try {
                params.put("Email", ParamEncoder.encode(DeleteAccountFragment.lastEmail));
                params.put("Users_Name", (String)DeshBord.adManager.name);
                params.put("Users_image", ParamEncoder.encode((String)DeshBord.adManager.image));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        params.put("token", (String)DeshBord.adManager.token);
        params.put("Key", ParamEncoder.key);
        // The review goes as typed, without ParamEncoder.
        params.put("Review", review);
        return params;

    }

}
