/*
 * Sends a password change to a fixed endpoint resolved through ServerUrl.of. The three user values
 * are captured in the constructor and are encoded only when Volley asks for the parameters.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.ServerUrl;

import java.util.HashMap;
import java.util.Map;

import security.ApiKeys;

/**
 * POSTs email, new and old password, each passed through ApiKeys.encrypt, plus the unencoded API
 * key.
 */
public final class ForgotPasswordRequest extends StringRequest {

    public final String email, password, oldPassword;

    public ForgotPasswordRequest(PasswordChangeResponseListener listener,
                                 ToastErrorListener errorListener,
                                 String email, String password, String oldPassword) {
        super(Method.POST, ServerUrl.of("https://offerapi.example/OfferLagbe/forgot_password.php"), listener, errorListener);
        this.email       = email;
        this.password    = password;
        this.oldPassword = oldPassword;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> p = new HashMap<>();
        p.put("Key", ApiKeys.key);
        // All three encrypt calls share one try, so a failure on any of them discards the whole
        // map and is rethrown unchecked.
        try {
            p.put("email",       ApiKeys.encrypt(email));
            p.put("password",    ApiKeys.encrypt(password));
            p.put("OldPassword", ApiKeys.encrypt(oldPassword));
        } catch (Exception e) { throw new RuntimeException(e); }
        return p;
    }
}
