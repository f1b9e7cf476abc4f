/*
 * Volley string request for the ads endpoint, whose form body carries only the key and the ad
 * name.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.ServerUrl;

import security.ApiKeys;

import java.util.HashMap;
import java.util.Map;

/**
 * POSTs the ad name with the key. Replies go to AdValueListener and errors to
 * HomeAdsIdErrorListener.
 */
public final class HomeAdsIdRequest extends StringRequest {
    /**
     * Set once in the constructor and read each time Volley asks for the request body.
     */
    public final String adsName;

    public HomeAdsIdRequest(AdValueListener adValueListener, HomeAdsIdErrorListener errorListener, String adsName) {
        super(Method.POST, ServerUrl.of("https://backend.example/OfferLagbe/ads_id.php"), adValueListener, errorListener);
        this.adsName = adsName;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("Key", ApiKeys.key);
        hashMap.put("ads_name", this.adsName);
        return hashMap;
    }
}
