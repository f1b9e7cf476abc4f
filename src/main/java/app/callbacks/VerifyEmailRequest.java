/*
 * POST request answered by GuestProfileResponseListener or GuestProfileErrorListener. Both emails
 * and the name are captured at construction, and the parameter map is built afresh each time
 * Volley calls getParams.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.ServerUrl;

import java.util.HashMap;
import java.util.Map;

import security.ApiKeys;

/**
 * POSTs both emails, the name and the key to confrim_verified.php; the emails go through
 * ApiKeys.encrypt, the name as given.
 */
public final class VerifyEmailRequest extends StringRequest {

    private final String userEmail;
    private final String clickedEmail;
    private final String name;

    public VerifyEmailRequest(GuestProfileResponseListener listener, GuestProfileErrorListener errorListener,
                               String userEmail, String clickedEmail, String name) {
        super(Method.POST, ServerUrl.of("https://backend.example/OfferLagbe/confrim_verified.php"), listener, errorListener);
        this.userEmail = userEmail;
        this.clickedEmail = clickedEmail;
        this.name = name;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> values = new HashMap<>();
        // Both emails are encrypted before either one is stored, so a failure on the second leaves
        // the map empty.
        try {
            String encryptedUserEmail = ApiKeys.encrypt(userEmail);
            String encryptedClickedEmail = ApiKeys.encrypt(clickedEmail);
            values.put("UserEmail", encryptedUserEmail);
            values.put("ClickedEmail", encryptedClickedEmail);
        } catch (Exception e) {
            // The rethrow is unchecked and skips the Key and Name lines, so no partial map is
            // returned.
            throw new RuntimeException(e);
        }
        values.put("Key", ApiKeys.key);
        values.put("Name", name);
        return values;
    }
}
