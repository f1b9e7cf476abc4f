package app.callbacks;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import recycler.ScrollbarController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Mode 0 marks offer posts as seen. Any other mode recomputes a ScrollbarController's thumbs.
 */
public final class PostVisibilityScrollListener extends recycler.RecyclerScrollListener {
    public final int mode;
    public final Object target;
    public PostVisibilityScrollListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    private final void notifyScroll(RecyclerView recyclerView, int notifiy) {
        switch(notifiy) {
            default:
        }
    }
    @Override // recycler.RecyclerScrollListener
    public void onScrollStateChanged(RecyclerView recyclerView, int v) {
        switch(this.mode) {
            case 0:
            default:
        }
    }
    @Override // recycler.RecyclerScrollListener
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        switch (this.mode) {
            case 0:
                OffersFragment postFeedAdapter = (OffersFragment) this.target;
                HashSet<String> seenSet = postFeedAdapter.seenIds;
                ArrayList<HashMap<String, String>> postList = postFeedAdapter.offers;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.M0();
                int lastVisibleItemPosition = layoutManager.N0();

                // The loop is also bounded by postList.size(), so rows beyond the data list are
                // never looked up.
                for (int i3 = firstVisibleItemPosition; i3 <= lastVisibleItemPosition && i3 < postList.size(); i3++) {
                    View view = layoutManager.q(i3);
                    if (view != null) {
                        Rect rect = new Rect();
                        // getGlobalVisibleRect returns false for a view fully off screen, and
                        // visiblePercent then stays 0.
                        boolean isVisible = view.getGlobalVisibleRect(rect);
                        float visiblePercent = 0f;
                        if (isVisible) {
                            int visibleArea = rect.width() * rect.height();
                            int totalArea = view.getWidth() * view.getHeight();
                            // Example: a 1080x400 view with 1080x300 showing gives 75%, which
                            // counts. A zero-sized view gives NaN, which never passes the check.
                            visiblePercent = (visibleArea * 100f) / totalArea;
                        }
                        // A post counts as seen once more than 70% of it is on screen
                        if (visiblePercent > 70f) {
                            String data = postList.get(i3).get("Post_Id");
                            // The id is recorded before the delayed task is posted, so each post
                            // is scheduled at most once while seenSet keeps it.
                            if (!seenSet.contains(data)) {
                                seenSet.add(data);
                                // new Handler() binds to the calling thread's looper, and the task
                                // runs 3000 ms later with the captured id.
                                new Handler().postDelayed(new androidx.activity.p_2(4, this, data), 3000L);
                            }
                        }
                    }
                }
                return;
            default:
                ScrollbarController controller = (ScrollbarController) this.target;
                int horizontalOffset = recyclerView.computeHorizontalScrollOffset();
                int verticalOffset = recyclerView.computeVerticalScrollOffset();
                int range = controller.recyclerView.computeVerticalScrollRange();
                int horizontalRange = controller.recyclerView.computeHorizontalScrollRange();
                int minHiddenRange = controller.minimumScroll;
                // A bar shows only when the content exceeds its extent and the extent is at least
                // minimumScroll. Example: range 3000, extent 1000, minimum 500 shows it. This also
                // keeps range above the extent for the divisions below.
                controller.verticalVisible = range - controller.verticalExtent > 0 && controller.verticalExtent >= minHiddenRange;
                controller.horizontalVisible = horizontalRange - controller.horizontalExtent > 0 && controller.horizontalExtent >= minHiddenRange;

                if (!controller.verticalVisible && !controller.horizontalVisible) {
                    // setState(0) is called only when the state actually changes.
                    if (controller.state != 0) {
                        controller.setState(0);
                    }
                    return;
                }

                if (controller.verticalVisible) {
                    // Example: offset 1000, extent 1000, range 3000 gives position
                    // (1000+500)*1000/3000 = 500 and length min(1000, 1000000/3000) = 333.
                    controller.verticalThumbPosition = (int)((verticalOffset + (controller.verticalExtent / 2.0f)) * controller.verticalExtent / range);
                    controller.verticalThumbLength = Math.min(controller.verticalExtent, (controller.verticalExtent * controller.verticalExtent) / range);
                }

                if (controller.horizontalVisible) {
                    controller.horizontalThumbPosition = (int)((horizontalOffset + (controller.horizontalExtent / 2.0f)) * controller.horizontalExtent / horizontalRange);
                    controller.horizontalThumbLength = Math.min(controller.horizontalExtent, (controller.horizontalExtent * controller.horizontalExtent) / horizontalRange);
                }

                int currentState = controller.state;
                // States 0 and 1 move to 1; any other state is left untouched.
                if (currentState == 0 || currentState == 1) {
                    controller.setState(1);
                    return;
                }
                return;
        }
    }
}
