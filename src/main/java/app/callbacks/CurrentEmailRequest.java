/*
 * Volley string request whose form parameters carry the API key and, when a user is signed in,
 * that user's email passed through ApiKeys.encrypt. The caller supplies the method, URL and
 * listeners.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.SignedInUser;
import com.norritia.offerlagbe.DeshBord;

import java.util.HashMap;
import java.util.Map;

import security.ApiKeys;

public final class CurrentEmailRequest extends StringRequest {

    public CurrentEmailRequest(int method, String url,
                               Response.Listener<String> listener,
                               Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        // Volley reads these parameters when it builds a POST or PUT body, so the email comes from
        // DeshBord.userProfile at send time rather than when the request is constructed.
        Map<String, String> p = new HashMap<>();
        SignedInUser user = DeshBord.userProfile;
        // With no userProfile the request carries only the key, without current_email.
        if (user != null) {
            try {
                // Any exception here is rethrown unchecked.
                p.put("current_email", ApiKeys.encrypt(user.email));
            } catch (Exception e) { throw new RuntimeException(e); }
        }
        p.put("Key", ApiKeys.key);
        return p;
    }
}
