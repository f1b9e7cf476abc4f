/*
 * Handles the server's reply about whether post creation is switched on. Any reply other than "on"
 * hands control to the activity's disabled path; "on" starts an interstitial ad load for the same
 * activity.
 */
package app.callbacks;

import com.android.volley.Response;
import com.norritia.offerlagbe.CreatePost;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class CreatePostResponseListener implements Response.Listener {
    public final CreatePost activity;

    public CreatePostResponseListener(CreatePost activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object obj) {
        // The reply must be a String, since the cast fails otherwise. The match is exact and
        // case-sensitive, so "ON" or " on" count as disabled.
        boolean enabled = ((String) obj).equals("on");
        CreatePost activity = this.activity;
        if (!enabled) {
            activity.onFeatureDisabled();
            return;
        }
        String adId = CreatePost.interstitialAdId;
        // Nothing is loaded when the static interstitialAdId is null or empty.
        if (adId != null && !adId.isEmpty()) {
            // The load result goes to an InterstitialLoadListener that is tied to this activity
            // and created with mode 0.
            InterstitialAd.load(activity, adId, new AdRequest.Builder().build(), new InterstitialLoadListener(activity, 0));
        }
    }
}
