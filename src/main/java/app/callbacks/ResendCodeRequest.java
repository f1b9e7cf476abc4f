/*
 * Volley request that asks the server to send an email verification code. Success goes to a
 * ResendSuccessListener and failure to an EmailErrorToastListener.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.ServerUrl;

import security.ApiKeys;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the email verification code. It is a POST, so the values from getParams go in
 * the request body.
 */
public final class ResendCodeRequest extends StringRequest {

    public final String email;

    public final String name;

    public ResendCodeRequest(ResendSuccessListener emailCodeListener, EmailErrorToastListener emailErrorToastListener, String email, String name) {
        super(Method.POST, ServerUrl.of("https://deals-api.example/email_verification/sendcode.php"), emailCodeListener, emailErrorToastListener);
        this.email = email;
        this.name = name;
    }

    @Override
    public final Map getParams() {
        // The email is encrypted through ApiKeys, and any exception there becomes unchecked and
        // stops the body. The name is only trimmed, so a null name throws NullPointerException
        // here.
        Map hashMap = new HashMap();
        try {
            String encryptedEmail = ApiKeys.encrypt(email);
            hashMap.put("email", encryptedEmail);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        hashMap.put("Key", ApiKeys.key);
        hashMap.put("Name", name.trim());
        return hashMap;
    }
}
