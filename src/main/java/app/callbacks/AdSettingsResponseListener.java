/*
 * Stores an ad unit id sent by the server into a static field picked by the adType given at
 * construction: "banner" goes to HomeFragment, "Intersial" to GetVerifyBadge and "CreateIntersial"
 * to CreatePost, while any other adType stores nothing.
 */
package app.callbacks;

import com.android.volley.Response;
import com.norritia.offerlagbe.CreatePost;
import com.norritia.offerlagbe.GetVerifyBadge;

public final class AdSettingsResponseListener implements Response.Listener<String> {

    private final String adType;

    public AdSettingsResponseListener(String adType) {
        this.adType = adType;
    }

    @Override
    public void onResponse(String response) {
        // Either failure reply leaves every field unchanged; any other reply is trimmed and stored
        // as the id.
        if (response.equals("falied") || response.equals("Server Failed!!")) return;
        if (adType.equals("banner")) {
            HomeFragment.bannerAdUnitId = String.valueOf(response.toString().trim());
        } else if (adType.equals("Intersial")) {
            GetVerifyBadge.interstitialAdId = String.valueOf(response.toString().trim());
        } else if (adType.equals("CreateIntersial")) {
            CreatePost.interstitialAdId = String.valueOf(response.toString().trim());
        }
    }
}
