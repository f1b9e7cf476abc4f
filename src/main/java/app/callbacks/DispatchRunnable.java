package app.callbacks;

import com.norritia.offerlagbe.GuestProfile;

/**
 * The app's runnables, one case each; target is the object the case acts on.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 9: {
                // Shows the guest profile's post count, taken before the privacy filter.
                GuestProfile profile = ((GuestPostsResponseListener) target).guestProfile;
                profile.totalPost.setText(profile.postFilter);
                break;
            }
            default:
                break;
        }
    }
}
