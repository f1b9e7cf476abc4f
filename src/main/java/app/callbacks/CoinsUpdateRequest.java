/*
 * Builds a Volley POST to the CoinsUpdate endpoint carrying the signed-in user's email through
 * ApiKeys.encrypt, the API key, the coin value and the update mode string. The email is read from
 * the static DeshBord.userProfile when Volley asks for the body, not when the request is
 * constructed.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.SignedInUser;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.ServerUrl;

import security.ApiKeys;

import java.util.HashMap;
import java.util.Map;

public final class CoinsUpdateRequest extends StringRequest {
    public final String updateInfo, coin;

    public CoinsUpdateRequest(CountResponseListener listener, ContextErrorListener errorListener, String coin, String updateInfo) {
        super(Method.POST, ServerUrl.of("https://offers-backend.example/OfferLagbe/CoinsUpdate.php"),listener,errorListener);
        this.coin = coin;
        this.updateInfo = updateInfo;
    }
    @Override
    public final Map<String, String> getParams() {
        Map<String, String>params = new HashMap<>();
        try {
            SignedInUser userData = DeshBord.userProfile;
            // When DeshBord.userProfile is null, the "email" parameter is left out entirely rather
            // than sent empty.
            if(userData!=null) {
                params.put("email", ApiKeys.encrypt(userData.email));
            }
        } catch (Exception e) {
            // A failure in ApiKeys.encrypt is rethrown unchecked, so it leaves getParams instead
            // of producing a body without the email.
            throw new RuntimeException(e);
        }
        params.put("Key", ApiKeys.key);
        params.put("Coin",coin);
        params.put("normalORupdate",updateInfo);
        return params;
    }
}
