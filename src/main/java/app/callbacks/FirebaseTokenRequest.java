/*
 * POST request that sends a token, title and description to a fixed endpoint resolved through
 * ServerUrl.of. Only the token is passed through ApiKeys.encrypt; the key, title and description
 * are placed in the parameters as given.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.ServerUrl;

import java.util.HashMap;
import java.util.Map;

import security.ApiKeys;

public final class FirebaseTokenRequest extends StringRequest {

    public final String token;
    public final String title, description;

    public FirebaseTokenRequest(IgnoreResponseListener listener,
                                EmptyErrorListener errorListener,
                                String token, String title, String description) {
        super(Method.POST, ServerUrl.of("https://offerapi.example/OfferLagbe/firebase/firebase.php"), listener, errorListener);
        this.token       = token;
        this.title       = title;
        this.description = description;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> p = new HashMap<>();
        p.put("Key", ApiKeys.key);
        // A checked exception from encrypt is wrapped in RuntimeException so that getParams needs
        // no throws clause; when that happens, no map is returned.
        try {
            p.put("token", ApiKeys.encrypt(token));
        } catch (Exception e) { throw new RuntimeException(e); }
        p.put("Title",       title);
        p.put("Description", description);
        return p;
    }
}
