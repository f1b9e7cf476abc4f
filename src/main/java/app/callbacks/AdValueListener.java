package app.callbacks;

import com.norritia.offerlagbe.AdsView;

/**
 * Stores a value returned by the server, keyed by the request's name.
 */
public final class AdValueListener implements com.android.volley.Response.Listener {
    public final String key;

    public AdValueListener(String str) {
        this.key = str;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        String str = (String) response;
        // The two error replies are ignored, so the earlier value stays.
        if (str.equals("falied") || str.equals("Server Failed!!")) {
            return;
        }
        // "Native" writes FeedFragment.nativeAdUnitId, and any other key writes AdsView.adsUnitId.
        // Both values are trimmed.
        if (this.key.equals("Native")) {
            FeedFragment.nativeAdUnitId = str.toString().trim();
        } else {
            AdsView.adsUnitId = str.toString().trim();
        }
    }
}
