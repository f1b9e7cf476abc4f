/*
 * POST request to sendcode.php built for the sign-up screen, with SignUpResponseListener and
 * SignUpErrorListener as its callbacks. It keeps the activity and reads the email and name inputs
 * only when getParams runs, not at construction.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.SignUpActivity;
import com.norritia.offerlagbe.ServerUrl;

import java.util.HashMap;
import java.util.Map;

import security.ApiKeys;

public final class SendCodeRequest extends StringRequest {

    private final SignUpActivity activity;

    public SendCodeRequest(SignUpActivity activity,
                           SignUpResponseListener listener,
                           SignUpErrorListener errorListener) {
        super(Method.POST, ServerUrl.of("https://backend.example/email_verification/sendcode.php"), listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> values = new HashMap<>();
        try {
            // The email goes untrimmed through ApiKeys.encrypt; the name below is trimmed and sent
            // as is.
            String encryptedEmail = ApiKeys.encrypt(activity.emailInput.getText().toString());
            values.put("email",     encryptedEmail);
        } catch (Exception e) {
            // An encryption failure is rethrown unchecked before Key and Name are added, so no
            // partial map is returned.
            throw new RuntimeException(e);
        }
        values.put("Key",   ApiKeys.key);
        values.put("Name",  activity.fullNameInput.getText().toString().trim());
        return values;
    }
}
