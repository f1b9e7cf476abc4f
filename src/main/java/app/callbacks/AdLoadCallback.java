/*
 * Receives the result of loading a rewarded ad for an AdsView. When loading succeeds, the ad is
 * stored on the view and given a full-screen callback, and the show button is enabled with a click
 * handler that holds this callback. When loading fails, the stored ad is set to null.
 */
package app.callbacks;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.norritia.offerlagbe.AdsView;
import app.listeners.ScreenActionClickListener;

public final class AdLoadCallback extends RewardedAdLoadCallback {

    public final AdsView view;

    public AdLoadCallback(AdsView adsView) { this.view = adsView; }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        AdsView adsView = view;
        adsView.rewardedAd = ad;
        ad.setFullScreenContentCallback(new AdDismissedCallback(adsView, 1));
        adsView.adsShowButton.setEnabled(true);
        adsView.adsShowButton.setOnClickListener(new ScreenActionClickListener(3, this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        view.rewardedAd = null;
    }
}
