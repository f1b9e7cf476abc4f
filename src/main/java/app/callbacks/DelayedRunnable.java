package app.callbacks;

import android.content.Intent;

import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.GuestProfile;
import com.norritia.offerlagbe.main_spalesh_screen;

/**
 * The app's delayed runnables, one case each; target is the object the case acts on.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 20: {
                // Guest profile, pull to refresh (2 s later): reload the profile (its reply reloads
                // the posts) and the reviews, then stop the spinner.
                GuestProfile profile = (GuestProfile) target;
                profile.loadClickedProfile(GuestProfile.clickedEmail);
                profile.loadReviews(GuestProfile.clickedEmail);
                profile.swipeRefreshLayout.setRefreshing(false);
                break;
            }
            case 23: {
                // Splash delay over: DeshBord shows the dashboard when signed in and sends everyone
                // else to the welcome screen.
                main_spalesh_screen splash = (main_spalesh_screen) target;
                splash.startActivity(new Intent(splash, DeshBord.class));
                splash.finish();
                break;
            }
            default:
                break;
        }
    }
}
