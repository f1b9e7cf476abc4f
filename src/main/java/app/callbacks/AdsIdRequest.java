/*
 * Builds a Volley POST to the ads_id endpoint whose form body carries the shared API key and the
 * ad name given at construction. The reply goes to the AdSettingsResponseListener, and failures go
 * to the SilentErrorListener.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.ServerUrl;

import security.ApiKeys;

import java.util.HashMap;
import java.util.Map;

public final class AdsIdRequest extends StringRequest {
    public final String adsName;

    public AdsIdRequest(AdSettingsResponseListener listener, SilentErrorListener errorListener, String adsName) {
        super(Method.POST, ServerUrl.of("https://offers-backend.example/OfferLagbe/ads_id.php"), listener, errorListener);
        this.adsName = adsName;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String>params = new HashMap<>();
        params.put("Key", ApiKeys.key);
        params.put("ads_name", adsName);
        return params;
    }
}
