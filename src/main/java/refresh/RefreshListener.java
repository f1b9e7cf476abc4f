package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks.DelayedTask;
import app.callbacks.HomeFragment;

/**
 * The app's pull-to-refresh handlers, one case each; r is the object the case acts on.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int q;
    public final Object r;

    public RefreshListener(int q, Object r) {
        this.q = q;
        this.r = r;
    }

    @Override
    public final void onRefresh() {
        switch (q) {
            case 11:
                // Home: DelayedTask mode 1 keeps the spinner on and reloads the tab 2 s later.
                new DelayedTask((HomeFragment) r, 1).run();
                break;
            default:
                break;
        }
    }
}
