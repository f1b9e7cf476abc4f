package app.callbacks;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

/**
 * The app's back-press handlers, one case each; fragment is the one the case acts on. DeshBord's
 * onBackPressed takes every other tab back to Home first, so these run on the Home tab.
 */
public final class TabBackPressedCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object fragment;

    public TabBackPressedCallback(int kind, Object fragment) {
        super(true);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 1: {
                // Home: back leaves the dashboard.
                HomeFragment home = (HomeFragment) fragment;
                home.requireActivity().finish();
                break;
            }
            case 2: {
                // Offers: back closes an open search bar while the tab is shown, otherwise it leaves
                // the dashboard as on Home.
                FeedFragment feed = (FeedFragment) fragment;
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
