// Stand-in for Google Mobile Ads' RewardedAd: loaded and shown as the InterstitialAd
// stand-in's (a full-screen grey "Ad" dialog closed by a tap or back), granting its reward (1) when shown.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public abstract class RewardedAd {

    public static void load(@NonNull Context context, @NonNull String adUnitId, @NonNull AdRequest request,
            @NonNull RewardedAdLoadCallback callback) {
        InterstitialAd.load(context, adUnitId, request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                callback.onAdLoaded(new Loaded(ad));
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                callback.onAdFailedToLoad(error);
            }
        });
    }

    public abstract void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback);

    public abstract void show(@NonNull Activity activity, @NonNull OnUserEarnedRewardListener listener);

    private static final class Loaded extends RewardedAd {
        private final InterstitialAd ad;

        Loaded(InterstitialAd ad) {
            this.ad = ad;
        }

        @Override
        public void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback) {
            ad.setFullScreenContentCallback(callback);
        }

        @Override
        public void show(@NonNull Activity activity, @NonNull OnUserEarnedRewardListener listener) {
            ad.show(activity);
            // The reward is granted right after the dialog opens, before it is closed, while the
            // real SDK calls this listener only once the user has watched enough of the ad to earn
            // it.
            listener.onUserEarnedReward(() -> 1);
        }
    }
}
