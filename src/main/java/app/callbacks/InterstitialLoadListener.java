/*
 * Receives interstitial ad load results for two screens, chosen by mode. Mode 0 requires target to
 * be a CreatePost, and any other mode requires a GetVerifyBadge, or the cast throws. On failure
 * the screen's ad field is set to null, and CreatePost also goes on without an ad. On success the
 * ad is stored, and only GetVerifyBadge also gets an AdDismissedCallback (mode 3) for when the ad
 * closes.
 */
package app.callbacks;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.norritia.offerlagbe.CreatePost;
import com.norritia.offerlagbe.GetVerifyBadge;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import androidx.appcompat.app.AppCompatActivity;

public final class InterstitialLoadListener extends InterstitialAdLoadCallback  {

    public final int mode;
    public final AppCompatActivity target;

    public InterstitialLoadListener(AppCompatActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (mode) {
            case 0: {
                CreatePost cp = (CreatePost) target;
                cp.interstitialAd = null;
                cp.proceedWithoutAd();
                break;
            }

            default: {
                ((GetVerifyBadge) target).interstitialAd = null;
                break;
            }
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {

        switch (mode) {
            case 0: {
                CreatePost cp = (CreatePost) target;
                // CreatePost only stores the ad here and sets no full-screen callback.
                cp.interstitialAd = ad;

                break;
            }

            default: {
                GetVerifyBadge badgeScreen = (GetVerifyBadge) target;
                badgeScreen.interstitialAd = ad;

                ad.setFullScreenContentCallback(new AdDismissedCallback(
                        badgeScreen,
                        3
                ) );
                break;
            }
        }
    }
}
