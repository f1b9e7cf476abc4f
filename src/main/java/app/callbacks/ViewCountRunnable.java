package app.callbacks;

import android.content.Context;

import com.norritia.offerlagbe.AppQueue;
import com.norritia.offerlagbe.ViewsHelper;

/**
 * Counts a post's view once its card has stayed in view; target is the HomeFragment (kind 3) or
 * the PostVisibilityScrollListener (kind 4) the count goes through.
 */
public final class ViewCountRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final String postId;

    public ViewCountRunnable(int kind, Object target, String postId) {
        this.kind = kind;
        this.target = target;
        this.postId = postId;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
            case 4: {
                // A card stayed in view (3: on Home, 4: in the Offers feed): count the view once per
                // post on this device. Ad rows have no post id and count nothing.
                Context context = kind == 3 ? ((HomeFragment) target).getContext()
                        : ((FeedFragment) ((PostVisibilityScrollListener) target).target).getContext();
                if (context == null || postId == null) {
                    break;
                }
                ViewsHelper views = new ViewsHelper(context);
                if (!views.isPostViewed(postId)) {
                    views.markPostViewed(postId);
                    AppQueue.of(context).add(new PostViewedRequest(new EmptyResponseListener(), new PostViewedErrorListener(), postId));
                }
                break;
            }
            default:
                break;
        }
    }
}
