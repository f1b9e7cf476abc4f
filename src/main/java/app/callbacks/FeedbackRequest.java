package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.ServerUrl;

import java.util.HashMap;
import java.util.Map;

import security.ApiKeys;

/**
 * POST carrying the typed review plus the signed-in user's details.
 */
public final class FeedbackRequest extends StringRequest {
    public final String review;
    public FeedbackRequest(FeedbackResponseListener listener, SettingsErrorToastListener errorListener, String review) {
        super(Method.POST, ServerUrl.of("https://api.example/OfferLagbe/feadback.php")
            , listener, errorListener);
        this.review = review;
    }

    @Override
    public Map getParams() {
        final Map params = new HashMap();
        if (DeshBord.userProfile != null) {
            // Side effect: every time params are built, the user's email is also stored in
            // SettingsFragment.lastEmail.
            SettingsFragment.lastEmail = DeshBord.userProfile.email;
            try {
                params.put("Email", ApiKeys.encrypt(SettingsFragment.lastEmail));
                params.put("Users_Name", DeshBord.userProfile.name);
                params.put("Users_image", ApiKeys.encrypt(DeshBord.userProfile.imageUrl));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            params.put("token", DeshBord.userProfile.token);
        }
        params.put("Key", ApiKeys.key);
        // The review goes as typed, without ApiKeys.encrypt.
        params.put("Review", review);
        return params;

    }

}
