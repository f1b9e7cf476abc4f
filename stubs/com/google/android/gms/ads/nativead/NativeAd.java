// Stand-in for Google Mobile Ads' NativeAd: a loaded native ad without
// creative content (no ad server here).
package com.google.android.gms.ads.nativead;

import androidx.annotation.NonNull;

public abstract class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(@NonNull NativeAd nativeAd);
    }
}
