package androidx.activity;

import android.content.Context;

import com.norritia.offerlagbe.AppQueue;
import com.norritia.offerlagbe.ViewsHelper;

import app.callbacks.EmptyErrorListener2;
import app.callbacks.EmptyResponseListener;
import app.callbacks.FeedFragment;
import app.callbacks.HomeFragment;
import app.callbacks.PostVisibilityScrollListener;
import app.callbacks.PostViewedRequest;

/**
 * The app's delayed runnables, one case each; r is the object the case acts on and s its value.
 */
public final class p_2 implements Runnable {
    public final int q;
    public final Object r;
    public final Object s;

    public p_2(int q, Object r, Object s) {
        this.q = q;
        this.r = r;
        this.s = s;
    }

    @Override
    public final void run() {
        switch (q) {
            case 3:
            case 4: {
                // A card stayed in view (3: on Home, 4: in the Offers feed): count the view once per
                // post on this device. Ad rows have no post id and count nothing.
                Context context = q == 3 ? ((HomeFragment) r).getContext()
                        : ((FeedFragment) ((PostVisibilityScrollListener) r).target).getContext();
                String postId = (String) s;
                if (context == null || postId == null) {
                    break;
                }
                ViewsHelper views = new ViewsHelper(context);
                if (!views.isPostViewed(postId)) {
                    views.markPostViewed(postId);
                    AppQueue.of(context).add(new PostViewedRequest(new EmptyResponseListener(), new EmptyErrorListener2(), postId));
                }
                break;
            }
            default:
                break;
        }
    }
}
