package app.callbacks;

/**
 * Overrides onAdFailedToLoad with an empty body, so a failed load does nothing.
 */
public final class NoOpCallback extends com.google.android.gms.ads.AdListener {
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
    }
}
