package app.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.ServerUrl;

import java.util.HashMap;
import java.util.Map;

import security.ApiKeys;

/**
 * POST to total_notifiers.php (a script name of our own): the own profile's header counts, answered
 * as JSON with status, watcher, notify and post_count. Sent as ProfileTotalNotifiesRequest sends its
 * count request.
 */
public final class TotalNotifiersRequest extends StringRequest {
    public final String email;
    public final String name;

    public TotalNotifiersRequest(Response.Listener<String> listener, Response.ErrorListener errorListener, String email, String name) {
        super(Method.POST, ServerUrl.of("https://backend.example/OfferLagbe/total_notifiers.php"), listener, errorListener);
        this.email = email;
        this.name = name;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        try {
            params.put("ClickedEmail", ApiKeys.encrypt(email));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        params.put("Key", ApiKeys.key);
        params.put("Name", name);
        return params;
    }
}
