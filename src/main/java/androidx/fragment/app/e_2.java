package androidx.fragment.app;

import android.content.Intent;

import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.GuestProfile;
import com.norritia.offerlagbe.main_spalesh_screen;

/**
 * The app's runnables, one case each; r is the object the case acts on.
 */
public final class e_2 implements Runnable {
    public final int q;
    public final Object r;

    public e_2(int q, Object r) {
        this.q = q;
        this.r = r;
    }

    @Override
    public final void run() {
        switch (q) {
            case 20: {
                // Guest profile, pull to refresh (2 s later): reload the profile (its reply reloads
                // the posts) and the reviews, then stop the spinner.
                GuestProfile profile = (GuestProfile) r;
                profile.loadClickedProfile(GuestProfile.clickedEmail);
                profile.loadReviews(GuestProfile.clickedEmail);
                profile.swipeRefreshLayout.setRefreshing(false);
                break;
            }
            case 23: {
                // Splash delay over: DeshBord shows the dashboard when signed in and sends everyone
                // else to the welcome screen.
                main_spalesh_screen splash = (main_spalesh_screen) r;
                splash.startActivity(new Intent(splash, DeshBord.class));
                splash.finish();
                break;
            }
            default:
                break;
        }
    }
}
