package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.norritia.offerlagbe.GetVerifyBadge;
import com.norritia.offerlagbe.NidSubmit;

/**
 * GetVerifyBadge buttons. 0: back. 1: apply; shows the loaded interstitial first when there is one
 * (its dismissal continues to NidSubmit), else opens NidSubmit at once.
 */
public final class BadgeClickListener implements View.OnClickListener {

    public final GetVerifyBadge activity;
    public final int mode;

    public BadgeClickListener(GetVerifyBadge activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                activity.finish();
                break;
            default:
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    activity.startActivity(new Intent(activity, NidSubmit.class));
                }
                break;
        }
    }
}
