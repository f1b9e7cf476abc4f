/*
 * Callback for the end of Mobile Ads initialization. mode picks which screen's static value is
 * read: 0 reads CreatePost.validityDays, 1 reads GetVerifyBadge.savedName, and any other value
 * reads nothing.
 */
package app.callbacks;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.norritia.offerlagbe.CreatePost;
import com.norritia.offerlagbe.GetVerifyBadge;

public final class AdsInitListener implements OnInitializationCompleteListener {

    /**
     * Fixed at construction, so one instance always takes the same branch.
     */
    public final int mode;

    public AdsInitListener(int mode){
        this.mode=mode;
    }

    // Only reads the screen's static state; nothing else happens here
    @Override
    public final void onInitializationComplete(InitializationStatus status) {

        switch (mode){
            case 0:
                int days = CreatePost.validityDays;
                break;

            case 1:
                String s = GetVerifyBadge.savedName;
                break;

            default:

        }
    }
}
