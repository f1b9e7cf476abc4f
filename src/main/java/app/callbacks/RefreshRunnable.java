/*
 * Runs one of three feed actions on the FeedFragment, chosen by the kind given at construction.
 * Kind 0 attaches a PostVisibilityScrollListener, kind 1 starts a delayed refresh, and any other
 * kind performs the refresh. The refresh clears the search, reloads rules, notified users and
 * dashboard data, and stops the spinner.
 */
package app.callbacks;

import android.os.Handler;
import android.view.View;

public final class RefreshRunnable implements Runnable {
    // 1 shows the refresh indicator and schedules kind 2, which reloads the feed
    public final int kind;

    public final FeedFragment feedFragment;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The listener is attached only while the fragment is added and has a context.
                // Otherwise the run does nothing.
                if (feedFragment.isAdded() && feedFragment.getContext() != null) {
                    PostVisibilityScrollListener scrollListener = new PostVisibilityScrollListener(0, feedFragment);
                    feedFragment.recyclerView.addOnScrollListener(scrollListener);
                }
                break;
            case 1:
                feedFragment.swipeRefresh.setRefreshing(true);
                RefreshRunnable runnable = new RefreshRunnable(feedFragment, 2);
                // The Handler is bound to the looper of the thread running this, and kind 2 runs
                // 2000 ms later.
                new Handler().postDelayed(runnable, 2000);
                break;
            default:
                feedFragment.searchView.setVisibility(View.GONE);
                // The static search text is cleared along with hiding the search view, so the
                // reload is unfiltered.
                FeedFragment.searchText = "";
                feedFragment.loadReportRules();
                feedFragment.fetchNotifiedUsers();
                feedFragment.fetchDashboardData();
                feedFragment.swipeRefresh.setRefreshing(false);
        }
    }

    public RefreshRunnable(FeedFragment frag, int kind) {
        this.kind = kind;
        this.feedFragment = frag;
    }
}
