/*
 * Volley POST request that submits the entered verification code together with the pending sign-up
 * email, both encrypted. Replies go to SignUpCodeResponseListener and failures go to
 * EmailVerificationErrorListener.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.EmailVerification;
import com.norritia.offerlagbe.SignUpActivity;
import com.norritia.offerlagbe.UserSignUp;
import com.norritia.offerlagbe.ServerUrl;

import java.util.HashMap;
import java.util.Map;

import security.ApiKeys;

public final class VerifyCodeRequest extends StringRequest {

    /**
     * The screen whose codeInput is read when Volley builds the body. The code sent is the text
     * present at that moment, not at construction.
     */
    public final EmailVerification verification;

    public VerifyCodeRequest(EmailVerification verification,
                             SignUpCodeResponseListener responseListener, EmailVerificationErrorListener errorListener) {
        super(Method.POST,
                ServerUrl.of("https://server.example/email_verification/verify_code.php"),
                responseListener,
                errorListener);
        this.verification = verification;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> paramsV = new HashMap<>();
        try {
            // UserSignUp.pendingEmail is used when non-blank, and otherwise
            // SignUpActivity.pendingEmail. A null pendingEmail throws, and the catch below rethrows
            // it as RuntimeException.
            if (!UserSignUp.pendingEmail.trim().isEmpty()) {
                paramsV.put("email", ApiKeys.encrypt(UserSignUp.pendingEmail));
            } else {
                paramsV.put("email", ApiKeys.encrypt(SignUpActivity.pendingEmail));
            }
            // An empty input is still encrypted and sent, as nothing here checks the code's
            // length.
            paramsV.put("code", ApiKeys.encrypt(verification.codeInput.getText().toString()));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Key is added outside the try, only after both encrypted fields succeed.
        paramsV.put("Key", ApiKeys.key);
        return paramsV;
    }
}
