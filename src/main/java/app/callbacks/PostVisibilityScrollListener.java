/*
 * Scroll callback that decides when feed posts count as seen. On each scroll it measures how much
 * of each visible row is on screen, and records a post id in the fragment's shared seen set the
 * first time the row is more than 70% visible. It then posts a ViewCountRunnable to run three
 * seconds later.
 */
package app.callbacks;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Mode 0 marks offer posts as seen.
 */
public final class PostVisibilityScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Only mode 0 does anything on scroll. Other modes are ignored.
     */
    public final int mode;
    /**
     * Object the mode acts on. In mode 0 it must be a FeedFragment.
     */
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
    @Override // RecyclerView.OnScrollListener
    public void onScrollStateChanged(RecyclerView recyclerView, int v) {
        switch(this.mode) {
            case 0:
            default:
        }
    }
    @Override // RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        switch (this.mode) {
            case 0:
                FeedFragment feedFragment = (FeedFragment) this.target;
                HashSet<String> seenSet = feedFragment.seenIds;
                ArrayList<HashMap<String, String>> postList = feedFragment.displayItems;
                // The RecyclerView must use a LinearLayoutManager, or this cast throws.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                // The loop also stops at the list size, so a visible position beyond the data,
                // such as a footer row, is never used as an index.
                for (int i3 = firstVisibleItemPosition; i3 <= lastVisibleItemPosition && i3 < postList.size(); i3++) {
                    View view = layoutManager.findViewByPosition(i3);
                    if (view != null) {
                        Rect rect = new Rect();
                        // getGlobalVisibleRect returns the on-screen part of the row, and returns
                        // false when none of it is showing.
                        boolean isVisible = view.getGlobalVisibleRect(rect);
                        float visiblePercent = 0f;
                        if (isVisible) {
                            int visibleArea = rect.width() * rect.height();
                            int totalArea = view.getWidth() * view.getHeight();
                            // Example: a 1080x600 row with 1080x450 showing gives 486000 * 100 /
                            // 648000 = 75%, which counts as seen.
                            visiblePercent = (visibleArea * 100f) / totalArea;
                        }
                        // A post counts as seen once more than 70% of it is on screen
                        if (visiblePercent > 70f) {
                            String data = postList.get(i3).get("Post_Id");
                            // The id is added before the delayed task is posted, so later scroll
                            // events never schedule a second task for the same post.
                            if (!seenSet.contains(data)) {
                                seenSet.add(data);
                                // Handler() with no argument binds to the calling thread's looper,
                                // which is the main thread for scroll callbacks.
                                new Handler().postDelayed(new ViewCountRunnable(4, this, data), 3000L);
                            }
                        }
                    }
                }
                return;
        }
    }
}
