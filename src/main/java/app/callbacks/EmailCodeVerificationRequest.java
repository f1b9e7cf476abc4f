/*
 * Builds a POST to the same send-code endpoint as EmailCodeRequest, but without the Name field.
 * The body holds only the encrypted e-mail and the Key.
 */
package app.callbacks;

import com.android.volley.Request;
import com.norritia.offerlagbe.ServerUrl;

import java.util.HashMap;
import java.util.Map;

public final class EmailCodeVerificationRequest extends com.android.volley.toolbox.StringRequest {
    public final String email;

    public EmailCodeVerificationRequest(app.callbacks.EmailCodeResponseListener listener, app.callbacks.ForgotCodeErrorListener errorListener, String email) {
        super(Request.Method.POST, ServerUrl.of("https://backend.example/email_verification/sendcode.php"), listener, errorListener);
        this.email = email;
    }

    @Override
    public final Map getParams() {
        Map params = new HashMap();
        try {
            params.put("email", security.ApiKeys.encrypt(email));
        } catch (Exception e) {
            // An exception from encrypt is rethrown unchecked, so no partial body is sent.
            throw new RuntimeException(e);
        }
        params.put("Key", security.ApiKeys.key);

        return params;
    }
}
