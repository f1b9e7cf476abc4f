package app.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.norritia.offerlagbe.AdsView;
import com.norritia.offerlagbe.CreatePost;
import com.norritia.offerlagbe.GetVerifyBadge;
import com.norritia.offerlagbe.NidSubmit;

/**
 * The app's full-screen ad callbacks, one case each; screen is the one the case acts on.
 */
public final class AdDismissedCallback extends FullScreenContentCallback {
    public final Object screen;
    public final int kind;

    public AdDismissedCallback(Object screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 1: {
                // Rewarded ad closed on AdsView: play the coin animation (hidden again when it
                // ends) and load the next rewarded ad.
                AdsView adsView = (AdsView) screen;
                adsView.rewardedAd = null;
                adsView.adsShowButton.setEnabled(false);
                adsView.progressBar.setVisibility(View.VISIBLE);
                adsView.animationView.setVisibility(View.VISIBLE);
                adsView.animationView.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        adsView.progressBar.setVisibility(View.GONE);
                        adsView.animationView.setVisibility(View.GONE);
                    }
                });
                adsView.animationView.playAnimation();
                MobileAds.initialize(adsView, new AdsViewRefresher(0, this));
                break;
            }
            case 2: {
                // Interstitial closed on CreatePost: publish the post.
                CreatePost post = (CreatePost) screen;
                post.submitPost();
                break;
            }
            case 3: {
                // Interstitial closed on GetVerifyBadge: go on to the NID submission.
                GetVerifyBadge badge = (GetVerifyBadge) screen;
                badge.interstitialAd = null;
                badge.startActivity(new Intent(badge, NidSubmit.class));
                break;
            }
            default:
                break;
        }
    }
}
