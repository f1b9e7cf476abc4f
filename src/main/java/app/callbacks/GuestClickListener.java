package app.callbacks;

import android.view.View;

import com.norritia.offerlagbe.GuestProfile;

import java.util.List;

/**
 * mode only sets openFullscreen's first argument. Modes 2, 4, 6 and 8 pass 1, modes above 8 or
 * below 0 pass 2, and the rest pass 0.
 */
public final class GuestClickListener implements View.OnClickListener {
    public final int mode;
    public final GuestProfile profile;
    public final List items;

    public GuestClickListener(GuestProfile profile, List list, int mode) {
        this.mode = mode;
        this.profile = profile;
        this.items = list;
    }


    public final void onClick(View view) {
        int currentMode = this.mode;
        List imageList = this.items;
        GuestProfile guestProfile = this.profile;
        switch (currentMode) {
            case 0: {
                String fallbackUrl = GuestProfile.fallbackImageUrl;
                guestProfile.openFullscreen(0, imageList);
                break;
            }
            case 1: {
                String fallbackUrl = GuestProfile.fallbackImageUrl;
                guestProfile.openFullscreen(0, imageList);
                break;
            }
            case 2: {
                String fallbackUrl = GuestProfile.fallbackImageUrl;
                guestProfile.openFullscreen(1, imageList);
                break;
            }
            case 3: {
                String fallbackUrl = GuestProfile.fallbackImageUrl;
                guestProfile.openFullscreen(0, imageList);
                break;
            }
            case 4: {
                String fallbackUrl = GuestProfile.fallbackImageUrl;
                guestProfile.openFullscreen(1, imageList);
                break;
            }
            case 5: {
                String fallbackUrl = GuestProfile.fallbackImageUrl;
                guestProfile.openFullscreen(0, imageList);
                break;
            }
            case 6: {
                String fallbackUrl = GuestProfile.fallbackImageUrl;
                guestProfile.openFullscreen(1, imageList);
                break;
            }
            case 7: {
                String fallbackUrl = GuestProfile.fallbackImageUrl;
                guestProfile.openFullscreen(0, imageList);
                break;
            }
            case 8: {
                String fallbackUrl = GuestProfile.fallbackImageUrl;
                guestProfile.openFullscreen(1, imageList);
                break;
            }
            // Every mode outside 0 to 8 lands here.
            default: {
                String fallbackUrl = GuestProfile.fallbackImageUrl;
                guestProfile.openFullscreen(2, imageList);
                break;
            }
        }
    }
}
