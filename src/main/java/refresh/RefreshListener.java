package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks.DelayedTask;
import app.callbacks.HomeFragment;

/**
 * The app's pull-to-refresh handlers, one case each; target is the object the case acts on.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object target;

    public RefreshListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        switch (kind) {
            case 11:
                // Home: DelayedTask mode 1 keeps the spinner on and reloads the tab 2 s later.
                new DelayedTask((HomeFragment) target, 1).run();
                break;
            default:
                break;
        }
    }
}
