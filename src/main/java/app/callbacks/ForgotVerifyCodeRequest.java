package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.EmailVerification;
import com.norritia.offerlagbe.ServerUrl;

import java.util.HashMap;
import java.util.Map;

import security.ApiKeys;

/**
 * POST request that checks the code the user typed against the given email.
 */
public final class ForgotVerifyCodeRequest extends StringRequest {
    public final EmailVerification verification;
    public final String email;

    public ForgotVerifyCodeRequest(EmailVerification emailVerification, com.android.volley.Response.Listener verifyCodeListener, com.android.volley.Response.ErrorListener verifyCodeErrorListener, String email) {
        super(Method.POST, ServerUrl.of("https://app-server.example/email_verification/verify_code.php"), verifyCodeListener, verifyCodeErrorListener);
        this.verification = emailVerification;
        this.email = email;
    }

    /**
     * Email and code are both passed through ApiKeys.encrypt. If encoding fails, the error is
     * rethrown unchecked, so a request is never sent without them.
     */
    @Override // com.android.volley.toolbox.StringRequest, com.android.volley.Request
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        try {
            hashMap.put("email", ApiKeys.encrypt(this.email));
            hashMap.put("code", ApiKeys.encrypt(this.verification.codeInput.getText().toString()));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Key goes unencoded, after the encoded fields.
        hashMap.put("Key", ApiKeys.key);
        return hashMap;
    }
}
