/*
 * Runs one of three profile-refresh steps on a ProfileFragment. The step depends on mode, and the
 * last step reschedules the first one.
 */
package app.callbacks;

import android.os.Handler;

public final class RefreshTask implements Runnable {
    public final int mode;
    public final ProfileFragment fragment;

    public RefreshTask(ProfileFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Mode 0 reloads both the profile and the posts for the stored email, then stops
                // the swipe spinner.
                fragment.loadClickedProfile(fragment.userEmail);
                fragment.loadPosts(fragment.userEmail);
                fragment.swipeRefresh.setRefreshing(false);
                return;
            case 1:
                // Mode 1 reloads posts only while the fragment is attached, so a detached fragment
                // does nothing.
                if (fragment.isAdded() && fragment.getActivity() != null) {
                    fragment.loadPosts(fragment.userEmail);
                    return;
                }
                return;
            default:
                // Any other mode turns the spinner on and then posts a mode-0 task on the current
                // thread's looper. That task runs after 2000 ms.
                fragment.swipeRefresh.setRefreshing(true);
                new Handler().postDelayed(new RefreshTask(fragment, 0), 2000L);
                return;
        }
    }
}
