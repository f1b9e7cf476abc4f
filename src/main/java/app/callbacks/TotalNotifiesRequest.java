/*
 * Builds a Volley POST to the total_notifies endpoint carrying the clicked user's email through
 * ApiKeys.encrypt, the API key and a name. GuestNotifierCountListener gets the reply and
 * GuestNotifierCountErrorListener the errors.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.ServerUrl;

import security.ApiKeys;

import java.util.HashMap;
import java.util.Map;

public final class TotalNotifiesRequest extends StringRequest {
    public final String clickedEmail, name;

    public TotalNotifiesRequest(GuestNotifierCountListener listener, GuestNotifierCountErrorListener errorListener, String clickedEmail, String name) {
        super(Method.POST, ServerUrl.of("https://offers-backend.example/OfferLagbe/total_notifies.php"),listener,errorListener);
        this.clickedEmail = clickedEmail;
        this.name = name;
    }
    @Override
    public final Map<String, String> getParams() {
        Map<String, String>params = new HashMap<>();
        try {
            params.put("ClickedEmail", ApiKeys.encrypt(clickedEmail));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        params.put("Key", ApiKeys.key);
        // The name is sent as given; only the email passes through ApiKeys.encrypt.
        params.put("Name",name);
        return params;
    }
}
