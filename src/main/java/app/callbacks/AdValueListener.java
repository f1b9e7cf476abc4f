/*
 * Volley listener that stores an ad unit id returned by the server in a static field, picked by
 * the key given at construction.
 */
package app.callbacks;

import com.norritia.offerlagbe.AdsView;

public final class AdValueListener implements com.android.volley.Response.Listener {
    public final String key;

    public AdValueListener(String key) {
        this.key = key;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        String value = (String) response;
        // These two failure replies return early, so the static id keeps whatever value it already
        // had.
        if (value.equals("falied") || value.equals("Server Failed!!")) {
            return;
        }
        // "Native" writes FeedFragment.nativeAdUnitId, and any other key writes AdsView.adsUnitId.
        // Both values are trimmed.
        if (this.key.equals("Native")) {
            FeedFragment.nativeAdUnitId = value.toString().trim();
        } else {
            AdsView.adsUnitId = value.toString().trim();
        }
    }
}
