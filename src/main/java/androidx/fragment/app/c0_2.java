package androidx.fragment.app;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import app.callbacks.FeedFragment;
import app.callbacks.HomeFragment;

/**
 * The app's back-press handlers, one case each; r is the fragment the case acts on. DeshBord's
 * onBackPressed takes every other tab back to Home first, so these run on the Home tab.
 */
public final class c0_2 extends OnBackPressedCallback {
    public final int q;
    public final Object r;

    public c0_2(int q, Object r) {
        super(true);
        this.q = q;
        this.r = r;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (q) {
            case 1: {
                // Home: back leaves the dashboard.
                HomeFragment home = (HomeFragment) r;
                home.requireActivity().finish();
                break;
            }
            case 2: {
                // Offers: back closes an open search bar while the tab is shown, otherwise it leaves
                // the dashboard as on Home.
                FeedFragment feed = (FeedFragment) r;
                if (feed.isVisible() && feed.searchView.getVisibility() == View.VISIBLE) {
                    feed.searchView.setVisibility(View.GONE);
                } else {
                    feed.requireActivity().finish();
                }
                break;
            }
            default:
                break;
        }
    }
}
