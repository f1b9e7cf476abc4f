/*
 * Builds a form-encoded POST that asks the server to spend coins on a post. Volley calls getParams
 * only when it sends the request, so the body reflects DeshBord.userProfile as it is at send time,
 * not when the request was built. The server's reply goes to the listener and error listener
 * passed in.
 */
package app.callbacks;

import com.android.volley.Request;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.ServerUrl;

import java.util.HashMap;
import java.util.Map;

public final class CoinExpenseRequest extends com.android.volley.toolbox.StringRequest {
    public final String postId;
    public final String link;
    public final String type;

    public CoinExpenseRequest(com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, String postId, String link, String type) {
        super(Request.Method.POST, ServerUrl.of("https://backend.example/OfferLagbe/expense_coin.php"), listener, errorListener);
        this.postId = postId;
        this.link = link;
        this.type = type;
    }

    @Override
    public final Map getParams() {
        Map params = new HashMap();
        // With no userProfile, Email and token are left out, and only Key, PostId, Link and Type are
        // sent.
        if (DeshBord.userProfile != null) {
            try {
                // The e-mail goes through ApiKeys.encrypt, but the token is sent as stored. Any
                // exception from encrypt makes getParams throw a RuntimeException, so no body is
                // built.
                params.put("Email", security.ApiKeys.encrypt(DeshBord.userProfile.email));
                params.put("token", DeshBord.userProfile.token);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        params.put("Key", security.ApiKeys.key);
        params.put("PostId", postId);
        // Only the link is run through LinkEncoder. PostId and Type are sent exactly as given to
        // the constructor.
        params.put("Link", links.LinkEncoder.encode(link));
        params.put("Type", type);

        return params;
    }
}
