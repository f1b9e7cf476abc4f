/*
 * Builds a POST that asks the server to e-mail a sign-up code. It sends the encrypted address, the
 * app Key and the user's name in plain text. Volley reads the body through getParams at send time.
 */
package app.callbacks;

import com.android.volley.Request;
import com.norritia.offerlagbe.ServerUrl;

import java.util.HashMap;
import java.util.Map;

public final class EmailCodeRequest extends com.android.volley.toolbox.StringRequest {
    public final String email;
    public final String name;

    public EmailCodeRequest(UserSignUpResponseListener listener, UserSignUpErrorListener errorListener, String email, String name) {
        super(Request.Method.POST, ServerUrl.of("https://backend.example/email_verification/sendcode.php"), listener, errorListener);
        this.email = email;
        this.name = name;
    }

    @Override
    public final Map getParams() {
        Map params = new HashMap();
        try {
            params.put("email", security.ApiKeys.encrypt(email));
        } catch (Exception e) {
            // If encrypt throws, the request cannot build its body and fails with a
            // RuntimeException.
            throw new RuntimeException(e);
        }
        params.put("Key", security.ApiKeys.key);
        params.put("Name", name); // Add the name to the parameters

        return params;
    }
}
