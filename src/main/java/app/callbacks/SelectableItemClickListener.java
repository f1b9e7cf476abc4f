package app.callbacks;

import android.view.View;
import android.widget.LinearLayout;

import com.norritia.offerlagbe.R;

/** Marks the clicked item as selected; mode 0 and any other mode keep separate selections. */
public final class SelectableItemClickListener implements View.OnClickListener {

    private final HomeFragment fragment;
    private final String       filter;
    private final LinearLayout layout;
    private final int          mode;

    public SelectableItemClickListener(HomeFragment fragment, String filter, LinearLayout layout, int mode) {
        this.fragment = fragment;
        this.filter   = filter;
        this.layout   = layout;
        this.mode     = mode;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 uses currentFilter and selectedView, other modes use regionFilter and selectedRegionView, so
        // the two selections never reset each other.
        if (mode == 0) {
            fragment.currentFilter = filter;
            // loadDashboard runs after the filter field is set, so it sees the new value.
            fragment.loadDashboard();
            // The previous selection goes back to the plain icon background before this layout
            // gets the deep one.
            if (fragment.selectedView != null) {
                fragment.selectedView.setBackgroundResource(R.drawable.icon_background);
            } else {
                layout.setBackgroundResource(R.drawable.icon_background);
            }
            layout.setBackgroundResource(R.drawable.icon_deep);
            fragment.selectedView = layout;
        } else {
            fragment.regionFilter = filter;
            // Same order as above: store the filter, then reload.
            fragment.loadDashboard();
            if (fragment.selectedRegionView != null) {
                fragment.selectedRegionView.setBackgroundResource(R.drawable.un_selected_background);
            }
            layout.setBackgroundResource(R.drawable.selected_background);
            fragment.selectedRegionView = layout;
        }
    }
}
