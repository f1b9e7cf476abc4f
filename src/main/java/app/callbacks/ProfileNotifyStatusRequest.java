/*
 * Volley POST request carrying the current user's email, a clicked profile's email and a name. The
 * reply goes to NotifiedListener and failures go to ProfileNotifyStatusErrorListener.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.ServerUrl;

import java.util.HashMap;
import java.util.Map;

import security.ApiKeys;

public final class ProfileNotifyStatusRequest extends StringRequest {

    public final String userEmail;
    public final String clickedEmail;
    public final String userName;


    public ProfileNotifyStatusRequest(NotifiedListener listener, ProfileNotifyStatusErrorListener errorListener, String userEmail, String clickedEmail, final String userName) {
        super(Method.POST, ServerUrl.of("https://server.example/OfferLagbe/confrim_verified.php"),
                listener, errorListener);

        this.userEmail = userEmail;
        this.clickedEmail = clickedEmail;
        this.userName = userName;

    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> paramsV = new HashMap<>();
        // Only the two emails are encrypted. A failure there is rethrown unchecked before Key and
        // Name are added, so no partial map is returned.
        try {
            paramsV.put("UserEmail", ApiKeys.encrypt(userEmail));
            paramsV.put("ClickedEmail", ApiKeys.encrypt(clickedEmail));

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        paramsV.put("Key", ApiKeys.key);
        // Name goes out as plain text, and a null userName is put into the map as null.
        paramsV.put("Name", userName);
        return paramsV;
    }
}
