/*
 * Builds a Volley POST to the total_notifies script whose body carries ApiKeys.encrypt's form of
 * the email, the API key and the name, and hands the reply to the given listeners.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.ServerUrl;

import java.util.HashMap;
import java.util.Map;

import security.ApiKeys;

public final class ProfileTotalNotifiesRequest extends StringRequest {
    public final String email;
    public final String name;

    public ProfileTotalNotifiesRequest(Response.Listener<String> listener, Response.ErrorListener errorListener, String email, String name) {
        super(Method.POST, ServerUrl.of("https://backend.example/OfferLagbe/total_notifies.php"), listener, errorListener);
        this.email = email;
        this.name = name;
    }

    @Override
    public Map getParams() {
        HashMap hashMap = new HashMap();
        try {
            hashMap.put("ClickedEmail", ApiKeys.encrypt(this.email));
            hashMap.put("Key", ApiKeys.key);
            hashMap.put("Name", this.name);
            return hashMap;
        }
        catch (Exception e) {
            // A failure from ApiKeys.encrypt is rethrown unchecked, so getParams never returns a
            // map without ClickedEmail.
            throw new RuntimeException(e);
        }
    }
}
