/*
 * Turns a Volley string reply into the home screen's banner state. The reply "on" builds a new
 * AdView in the HomeFragment's bannerAdView field and sizes it for a 360dp width. It then puts the
 * view into adLayout in place of any earlier one, requests an ad and shows adsBottomMargin. Any
 * other reply hides adLayout. The ad unit ID comes from the static HomeFragment.bannerAdUnitId.
 */
package app.callbacks;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import com.android.volley.Response;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class AdBannerListener implements Response.Listener {

    public final HomeFragment host;

    public AdBannerListener(HomeFragment fragment){
        this.host=fragment;
    }

    @Override
    public final void onResponse(Object response) {

        String in_banner = (String) response;

        if (in_banner.equals("on")) {

            // A fragment that is not attached has no context, and requireContext would throw, so
            // the response is dropped.
            if(!host.isAdded()){return;}

            if(host.getContext()==null){return;}

            // Create ad view
            host.bannerAdView = new AdView(host.requireContext());

            // Set ad unit ID
            if (!HomeFragment.bannerAdUnitId.isEmpty()) {
                // The ad unit ID is trimmed and is set only when bannerAdUnitId is non-empty.
                host.bannerAdView.setAdUnitId(HomeFragment.bannerAdUnitId.toString().trim());
            }

            AdView adView = host.bannerAdView;
            Context context = host.requireContext();

            // Anchored adaptive banner size for a width of 360dp
            Resources resources = (context.getApplicationContext() != null
                    ? context.getApplicationContext() : context).getResources();
            DisplayMetrics displayMetrics;
            int screenHeightDp;
            if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                    && resources.getConfiguration() != null) {
                // Pixels over density gives the height in dp, e.g. 1920 px at density 3.0 is 640
                // dp.
                screenHeightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
            } else {
                // -1 marks missing metrics and selects AdSize.INVALID instead of a computed size.
                screenHeightDp = -1;
            }
            AdSize adSize;
            if (screenHeightDp == -1) {
                adSize = AdSize.INVALID;
            } else {
                // The cap is 15% of the screen height, but never more than 90dp: 640dp gives
                // round(96) = 96, which is capped to 90.
                int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15F));
                // The width ratio gives round(56.25) = 56, clamped between the cap and a floor of
                // 50. On a 300dp screen the cap is 45, but the floor raises the height to 50.
                int height = Math.max(Math.min(Math.round(360 / 320.0F * 50.0F), maxHeight), 50);
                adSize = new AdSize(360, height);
            }
            adView.setAdSize(adSize);

            // Remove old ad
            host.adLayout.removeAllViews();
            host.adLayout.addView(host.bannerAdView);


            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest adRequest = requestBuilder.build();
            // The ad is requested only after the view is in the layout and has its size.
            host.bannerAdView.loadAd(adRequest);

            host.adsBottomMargin.setVisibility(View.VISIBLE);

        } else {
            // Only the container is hidden; adsBottomMargin is not touched on this path.
            host.adLayout.setVisibility(View.GONE);
        }
    }
}
