package actions;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks.FeedFragment;
import app.callbacks.RefreshRunnable;

/**
 * The app's pull-to-refresh handlers, one case each; r is the object the case acts on.
 */
public final class RefreshActionListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int q;
    public final Object r;

    public RefreshActionListener(int q, Object r) {
        this.q = q;
        this.r = r;
    }

    @Override
    public final void onRefresh() {
        switch (q) {
            case 11:
                // Offers: RefreshRunnable kind 1 keeps the spinner on and reloads the feed 2 s later.
                new RefreshRunnable((FeedFragment) r, 1).run();
                break;
            default:
                break;
        }
    }
}
