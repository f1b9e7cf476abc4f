/*
 * Volley POST that sends a privacy choice for the signed-in account, which is identified by its
 * encrypted email.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.SignedInUser;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.ServerUrl;

import security.ApiKeys;

import java.util.HashMap;
import java.util.Map;

/**
 * POST of the signed-in account's privacy type ("Public" or "OnlyMe"). The reply is
 * "Sucessfully Updated" or "Updated Failed" (AccountStatusListener).
 */
public final class PrivacyUpdateRequest extends StringRequest {
    /**
     * Sent exactly as passed in; nothing here limits it to the two documented values.
     */
    public final String privacy;

    public PrivacyUpdateRequest(AccountStatusListener listener, Response.ErrorListener errorListener, String privacy) {
        super(Method.POST, ServerUrl.of("https://backend.example/OfferLagbe/update_account_privacy.php"), listener, errorListener);
        this.privacy = privacy;
    }

    @Override
    public final Map<String, String> getParams() {
        // The user is read when Volley builds the body, not at construction. With no signed-in
        // profile, the encrypted empty string is sent as Email. Only the email is encrypted; the
        // key and privacy go as plain form fields.
        SignedInUser userData = DeshBord.userProfile;
        String email = userData != null ? userData.email : "";
        Map<String, String> params = new HashMap<>();
        params.put("Email", ApiKeys.encrypt(email));
        params.put("Key", ApiKeys.key);
        params.put("Privacy", privacy);
        return params;
    }
}
