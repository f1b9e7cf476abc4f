package app.callbacks;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * On each scroll, records posts that become mostly visible and schedules a delayed task for each
 * newly seen one.
 */
public final class ScrollVisibilityListener implements ViewTreeObserver.OnScrollChangedListener {

    private final HomeFragment fragment;

    public ScrollVisibilityListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged() {
        ArrayList<String> seenPostIds = fragment.seenPostIds;
        for (int i = 0; i < fragment.postContainer.getChildCount(); i++) {
            View child = fragment.postContainer.getChildAt(i);
            Rect rect = new Rect();
            child.getGlobalVisibleRect(rect);
            float visibleHeight = rect.height();
            float totalHeight = child.getHeight();
            // For example 350 of 500 px visible gives 70%, which fails the strict test below; 351
            // passes. Zero-height children count as 0%.
            float visiblePercent = totalHeight == 0.0f ? 0.0f : (visibleHeight / totalHeight) * 100.0f;
            // each post is handled once, after more than 70% of it has been visible
            if (visiblePercent > 70.0f) {
                // Child index i must match offers index i, so both lists have to stay in the same
                // order.
                HashMap<String, String> post = (HashMap<String, String>) fragment.offers.get(i);
                String postId = post.get("Post_Id");
                if (!seenPostIds.contains(postId)) {
                    seenPostIds.add(postId);
                    // The task is posted only while the fragment is added with a context; the post
                    // stays marked as seen either way.
                    if (fragment.isAdded() && fragment.getContext() != null) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new ViewCountRunnable(3, fragment, postId), 3000L);
                    }
                }
            }
        }
    }
}
