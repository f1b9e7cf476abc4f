/*
 * Builds a Volley POST to the token_update endpoint that sends a token and an email, both through
 * ApiKeys.encrypt, along with the API key. The reply goes to TokenUpdateResponseListener and
 * errors go to TokenErrorListener.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.ServerUrl;

import security.ApiKeys;

import java.util.HashMap;
import java.util.Map;

public final class TokenUpdateRequest extends StringRequest {
    public final String recent_token ,email;
    public TokenUpdateRequest(TokenUpdateResponseListener listener, TokenErrorListener errorListener,String recent_token , String email) {
        super(Method.POST, ServerUrl.of("https://offers-backend.example/OfferLagbe/token_update.php"),listener,errorListener);
        this.recent_token =recent_token;
        this.email=email;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String>parameters = new HashMap<>();
        try {
            parameters.put("token", ApiKeys.encrypt(recent_token));
            parameters.put("email",ApiKeys.encrypt(email));
        } catch (Exception e) {
            // An encryption failure is rethrown unchecked from getParams, so a body holding only
            // the token is never returned.
            throw new RuntimeException(e);
        }
        parameters.put("Key", ApiKeys.key);
        return parameters;
    }
}
