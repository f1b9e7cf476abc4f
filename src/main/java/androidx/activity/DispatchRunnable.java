package androidx.activity;

import app.callbacks.GuestPostsResponseListener;

import com.norritia.offerlagbe.GuestProfile;

/**
 * The app's runnables, one case each; r is the object the case acts on.
 */
public final class DispatchRunnable implements Runnable {
    public final int q;
    public final Object r;

    public DispatchRunnable(int q, Object r) {
        this.q = q;
        this.r = r;
    }

    @Override
    public final void run() {
        switch (q) {
            case 9: {
                // Shows the guest profile's post count, taken before the privacy filter.
                GuestProfile profile = ((GuestPostsResponseListener) r).guestProfile;
                profile.totalPost.setText(profile.postFilter);
                break;
            }
            default:
                break;
        }
    }
}
