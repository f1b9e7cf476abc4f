package app.callbacks;

/**
 * Overrides b with an empty body, so calls to it do nothing.
 */
public final class NoOpCallback extends com.google.android.gms.ads.AdListener {
    @Override // v6.b_2
    public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError kVar) {
    }
}
