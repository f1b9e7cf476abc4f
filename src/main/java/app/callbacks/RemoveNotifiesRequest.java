/*
 * Builds a Volley POST to the remove_notifies endpoint that sends the owner's email and the other
 * user's email, each through ApiKeys.encrypt, together with the API key.
 * RemoveUserResponseListener and NotifiesUserErrorListener receive the outcome.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.ServerUrl;

import security.ApiKeys;

import java.util.HashMap;
import java.util.Map;

public final class RemoveNotifiesRequest extends StringRequest {
    public final String ownerEmail, outerEmail;

    public RemoveNotifiesRequest(RemoveUserResponseListener listener, NotifiesUserErrorListener errorListener, String ownerEmail, String outerEmail) {
        super(Method.POST, ServerUrl.of("https://offers-backend.example/OfferLagbe/remove_notifies.php"),listener,errorListener);
        this.ownerEmail = ownerEmail;
        this.outerEmail = outerEmail;
    }
    @Override
    public final Map<String, String> getParams() {
        Map<String, String>params = new HashMap<>();
        try {

            params.put("OwnerEmail", ApiKeys.encrypt(ownerEmail));
            params.put("OuterEmail", ApiKeys.encrypt(outerEmail));
        } catch (Exception e) {
            // If either encryption fails, getParams throws unchecked and no body is produced.
            throw new RuntimeException(e);
        }
        params.put("Key", ApiKeys.key);
        return params;
    }
}
