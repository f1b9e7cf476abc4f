package app.callbacks;

import com.google.android.gms.internal.ads.vm;
import com.norritia.offerlagbe.CreatePost;
import com.norritia.offerlagbe.GetVerifyBadge;

import adloading.AdLoadHandler;
import adloading.LoadedAd;
import adtypes.AdLoadError;
import ui.BaseActivity;

/**
 * Ad load callbacks shared by two screens. Mode 0 expects a CreatePost target and any other mode a
 * GetVerifyBadge, and a mismatched target throws ClassCastException on the cast.
 */
public final class GetVerifyBadgeListener extends AdLoadHandler  {

    public final int mode;
    public final BaseActivity target;

    public GetVerifyBadgeListener(BaseActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        switch (mode) {
            case 0: {
                CreatePost cp = (CreatePost) target;
                cp.loadedAd = null;
                cp.proceedWithoutAd();
                break;
            }

            default: {
                ((GetVerifyBadge) target).loadedAd = null;
                break;
            }
        }
    }

    @Override
    public final void onAdLoaded(Object result) {

        switch (mode) {
            case 0: {
                LoadedAd ad = (LoadedAd) result;
                CreatePost cp = (CreatePost) target;
                cp.loadedAd = (vm) ad;

                break;
            }

            default: {
                LoadedAd ad = (LoadedAd) result;
                GetVerifyBadge t = (GetVerifyBadge) target;
                t.loadedAd = (vm) ad;

                // Only the GetVerifyBadge path attaches a content callback to the loaded ad.
                ad.setContentCallback(new com.google.ads.mediation.d_2(
                        t,
                        3
                ) );
                break;
            }
        }
    }
}
