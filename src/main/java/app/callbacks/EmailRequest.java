package app.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.ServerUrl;

import java.util.HashMap;
import java.util.Map;

import security.ApiKeys;

/**
 * Resolves a profile id (from a ?profile= link) to the account's email. The reply is the email in
 * plain text, or "failed" / "Server failed".
 */
public final class EmailRequest extends StringRequest {

    public final String profileId;

    public EmailRequest(Response.Listener<String> listener, Response.ErrorListener errorListener, String profileId) {
        super(Method.POST, ServerUrl.of("https://backend.example/OfferLagbe/profile_email.php"), listener, errorListener);
        this.profileId = profileId;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id", profileId);
        params.put("Key", ApiKeys.key);
        return params;
    }
}
