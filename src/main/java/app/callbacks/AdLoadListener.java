package app.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

/**
 * Reply to ads_status.php for one native-ad row of the offers feed. Exactly "on" loads a native ad
 * into the row's template, with the unit id AdValueListener stored in FeedFragment.nativeAdUnitId;
 * any other reply hides the row's template.
 */
public final class AdLoadListener implements Response.Listener {

    public final FeedFragment host;
    public final AdViewHolder holder;

    public AdLoadListener(FeedFragment host, AdViewHolder holder) {
        this.host = host;
        this.holder = holder;
    }

    @Override
    public final void onResponse(Object response) {
        String status = (String) response;
        if (status.equals("on")) {
            if (!host.isAdded() || host.getContext() == null) {
                return;
            }
            holder.templateView.setVisibility(View.VISIBLE);
            AdLoader adLoader = new AdLoader.Builder(host.getContext(), FeedFragment.nativeAdUnitId.trim())
                    .forNativeAd(nativeAd -> holder.templateView.setNativeAd(nativeAd))
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            holder.templateView.setVisibility(View.GONE);
        }
    }
}
