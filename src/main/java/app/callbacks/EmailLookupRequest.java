/*
 * Builds a Volley POST to the email_founding endpoint that sends the entered email or name through
 * ApiKeys.encrypt under "Email", together with the API key. EmailCheckResponseListener receives
 * the reply and ForgotEmailErrorListener the errors.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.ServerUrl;

import security.ApiKeys;

import java.util.HashMap;
import java.util.Map;

public final class EmailLookupRequest extends StringRequest {
    public final String email_or_name;

    public EmailLookupRequest(EmailCheckResponseListener listener, ForgotEmailErrorListener errorListener, String email_or_name) {
        super(Method.POST, ServerUrl.of("https://offers-backend.example/OfferLagbe/email_founding.php"),listener,errorListener);
        this.email_or_name=email_or_name;
    }
    @Override
    public final Map<String, String> getParams() {
        Map<String, String>params = new HashMap<>();
        try {
            params.put("Email", ApiKeys.encrypt(email_or_name));
        } catch (Exception e) {
            // An encryption failure surfaces as an unchecked exception from getParams.
            throw new RuntimeException(e);
        }
        params.put("Key", ApiKeys.key);
        return params;
    }
}
