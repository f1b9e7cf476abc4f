/*
 * Runs one deferred step on a HomeFragment, chosen by mode; other code posts it to a Handler, and
 * mode 1 also posts it. Mode 1 turns on the swipe-refresh spinner and schedules mode 2 for 2000 ms
 * later. Mode 2 clears the region and category selections and filters, reloads notifications,
 * dashboard and sliders, then turns the spinner off. Modes 0 and 3 render posts or reload the
 * dashboard, and any other value attaches a ScrollVisibilityListener. These three first require
 * the fragment to be added and to have a context.
 */
package app.callbacks;

import android.os.Handler;

import com.norritia.offerlagbe.R;

public final class DelayedTask implements Runnable {

    public final int mode;
    public final HomeFragment fragment;

    public DelayedTask(HomeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {

        switch (mode) {

            case 0: {
                HomeFragment f = fragment;
                if (f.isAdded() && f.getContext() != null) {
                    f.renderPosts();
                }
                break;
            }

            case 1: {
                fragment.swipeRefresh.setRefreshing(true);

                // A Handler built without a Looper uses the calling thread's looper, so mode 2
                // runs on the same thread as mode 1.
                new Handler().postDelayed(
                        new DelayedTask(
                                fragment,2
                        ),
                        2000L
                );
                break;
            }

            case 2: {
                HomeFragment f = fragment;

                // The region's highlight is reset before loadNotifications, and the category's after.
                // Both are nulled so a later run skips them.
                if (f.selectedRegionView != null) {
                    f.selectedRegionView.setBackgroundResource(
                            R.drawable.un_selected_background
                    );
                    f.selectedRegionView = null;
                }

                f.loadNotifications(HomeFragment.notificationCount);
                // The tiles' filters go with their highlight, so the reload shows every top offer.
                f.currentFilter = "";
                f.regionFilter = "";

                if (f.selectedView != null) {
                    f.selectedView.setBackgroundResource(
                            R.drawable.icon_background
                    );
                    f.selectedView = null;
                }

                // Both reloads run after currentFilter and regionFilter were emptied, so they read
                // the cleared filters.
                f.loadDashboard();
                f.loadSliders();

                // Turns off the spinner that mode 1 turned on, once the reload calls have
                // returned.
                f.swipeRefresh.setRefreshing(false);
                break;
            }

            case 3: {
                HomeFragment f = fragment;
                if (f.isAdded() && f.getContext() != null) {
                    f.loadDashboard();
                }
                break;
            }

            // Any mode other than 0 to 3 lands here. Each run adds one more scroll listener to the
            // tree observer, and nothing here removes one.
            default: {
                HomeFragment f = fragment;
                if (f.isAdded() && f.getContext() != null) {

                    f.scrollView
                            .getViewTreeObserver()
                            .addOnScrollChangedListener(
                                    new ScrollVisibilityListener(f)
                            );
                }
                break;
            }
        }
    }
}
