/*
 * Builds a POST carrying an encrypted device token, the app Key and a fixed Title and Description.
 * The title and description are sent in plain text. It is paired with NoOpResponseListener and an
 * error listener that ignores failures, so the caller sees no outcome either way.
 */
package app.callbacks;

import com.android.volley.Request;
import com.norritia.offerlagbe.ServerUrl;

import java.util.HashMap;
import java.util.Map;

public final class WelcomeNotificationRequest extends com.android.volley.toolbox.StringRequest {
    public final String token;
    public WelcomeNotificationRequest(NoOpResponseListener listener, WelcomeNotificationErrorListener errorListener, String token) {
        super(Request.Method.POST, ServerUrl.of("https://backend.example/OfferLagbe/firebase/firebase.php"), listener, errorListener);
        this.token = token;
    }

    @Override
    public final Map getParams() {
        Map params = new HashMap();
        try {
            // Only the token is encrypted. If encrypt throws, getParams fails with a
            // RuntimeException and the request sends nothing.
            params.put("token", security.ApiKeys.encrypt(token));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        params.put("Key", security.ApiKeys.key);
        // The title and description are fixed literals and do not change with the user or the
        // token.
        params.put("Title", "Welcome back to Offer Lagbe\uD83C\uDF89");
        params.put("Description", "You can now post offers, explore new shops, and save your favorite deals anytime.");

        return params;
    }
}
