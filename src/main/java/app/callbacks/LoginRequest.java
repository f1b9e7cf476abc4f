/*
 * Volley POST login request. The email and password are encrypted with ApiKeys.encrypt when the
 * body is built, not at construction.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.ServerUrl;

import java.util.HashMap;
import java.util.Map;

import security.ApiKeys;

public final class LoginRequest extends StringRequest {
    public final String email;
    public final String password;

    public LoginRequest(LoginResponseListener listener, LoginErrorListener errorListener, String email, final String password) {
        super(Method.POST, ServerUrl.of("https://server.example/OfferLagbe/login.php"),
                listener, errorListener);
        this.email = email;
        this.password = password;

    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> paramsV = new HashMap<>();
        // Any exception from encryption is rethrown unchecked, so getParams returns no map at all,
        // not a partial one. The Key is inside the same try.
        try {
            paramsV.put("Email", ApiKeys.encrypt(email));
            paramsV.put("Password", ApiKeys.encrypt(password));
            paramsV.put("Key", ApiKeys.key);

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return paramsV;
    }
}
