package app.callbacks;

import com.norritia.offerlagbe.AdsView;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

// Mode 0 reaches the AdsView through the mediation object's field; any other
// mode holds the AdsView itself. Both end in AdsView.showRewardedAd().
public final class AdsViewRefresher implements OnInitializationCompleteListener {

    /**
     * Mode and target type go together. A wrong pairing throws ClassCastException.
     */
    public final int mode;
    public final Object target;

    public AdsViewRefresher(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        switch (mode) {
            // The target must be an AdDismissedCallback whose field screen holds the AdsView.
            case 0:
                ((AdsView) ((AdDismissedCallback) target).screen).showRewardedAd();
                break;
            default:
                ((AdsView) target).showRewardedAd();
                break;
        }
    }
}
