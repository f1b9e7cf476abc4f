package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.internal.ads.x40;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.ServerUrl;

import security.ApiKeys;

import java.util.HashMap;
import java.util.Map;

/**
 * POST to CoinsUpdate.php. coin and updateInfo are sent exactly as given, without encryption.
 */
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
            x40 userData = DeshBord.adManager;
            // When DeshBord.adManager is null, the "email" parameter is left out entirely rather
            // than sent empty.
            if(userData!=null) {
                params.put("email", ApiKeys.encrypt(userData.b));
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        params.put("Key", ApiKeys.key);
        params.put("Coin",coin);
        params.put("normalORupdate",updateInfo);
        return params;
    }
}
