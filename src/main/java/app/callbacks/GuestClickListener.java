/*
 * Opens GuestProfile's fullscreen viewer over the given item list on click, with the mode fixed at
 * construction deciding the first argument.
 */
package app.callbacks;

import android.view.View;

import com.norritia.offerlagbe.GuestProfile;

import java.util.List;

public final class GuestClickListener implements View.OnClickListener {
    public final int mode;
    public final GuestProfile profile;
    /**
     * The list is held by reference and passed on unchanged on every click.
     */
    public final List items;

    public GuestClickListener(GuestProfile profile, List list, int mode) {
        this.mode = mode;
        this.profile = profile;
        this.items = list;
    }


    public final void onClick(View view) {
        // Modes 0, 1, 3, 5 and 7 pass 0, and modes 2, 4, 6 and 8 pass 1. Any other mode, including
        // negatives and 9 or higher, passes 2. For example, mode 6 calls openFullscreen(1, items).
        switch (mode) {
            case 0: {
                profile.openFullscreen(0, items);
                break;
            }
            case 1: {
                profile.openFullscreen(0, items);
                break;
            }
            case 2: {
                profile.openFullscreen(1, items);
                break;
            }
            case 3: {
                profile.openFullscreen(0, items);
                break;
            }
            case 4: {
                profile.openFullscreen(1, items);
                break;
            }
            case 5: {
                profile.openFullscreen(0, items);
                break;
            }
            case 6: {
                profile.openFullscreen(1, items);
                break;
            }
            case 7: {
                profile.openFullscreen(0, items);
                break;
            }
            case 8: {
                profile.openFullscreen(1, items);
                break;
            }
            default: {
                profile.openFullscreen(2, items);
                break;
            }
        }
    }
}
