package actions;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks.FeedFragment;
import app.callbacks.RefreshRunnable;

/**
 * The app's pull-to-refresh handlers, one case each; target is the object the case acts on.
 */
public final class RefreshActionListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object target;

    public RefreshActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        switch (kind) {
            case 11:
                // Offers: RefreshRunnable kind 1 keeps the spinner on and reloads the feed 2 s later.
                new RefreshRunnable((FeedFragment) target, 1).run();
                break;
            default:
                break;
        }
    }
}
