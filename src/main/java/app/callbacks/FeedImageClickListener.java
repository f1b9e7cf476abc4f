/*
 * Forwards a tap on a feed image to openImageViewer on the adapter's host fragment. It passes the
 * list given at construction and a value chosen from mode. All three fields are final, so one
 * listener always opens the same list with the same value.
 */
package app.callbacks;

import android.view.View;

import java.util.List;

/**
 * mode only sets openImageViewer's first argument. Modes 2, 4 and 6 pass 1, modes above 6 or below
 * 0 pass 2, and the rest pass 0.
 */
public final class FeedImageClickListener implements View.OnClickListener {
    /**
     * Read only on each click, not at construction, so any int is accepted here.
     */
    public final int mode;
    public final PostFeedAdapter adapter;
    public final List items;

    public FeedImageClickListener(PostFeedAdapter adapter, List list, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.items = list;
    }


    /**
     * The tapped view is ignored. For example, mode 4 opens with 1, mode 3 with 0, and mode 9 or
     * -1 with 2.
     */
    public final void onClick(View view) {
        int currentMode = this.mode;
        List imageList = this.items;
        PostFeedAdapter feedAdapter = this.adapter;
        switch (currentMode) {
            case 0:
                feedAdapter.host.openImageViewer(0, imageList);
                break;
            case 1:
                feedAdapter.host.openImageViewer(0, imageList);
                break;
            case 2:
                feedAdapter.host.openImageViewer(1, imageList);
                break;
            case 3:
                feedAdapter.host.openImageViewer(0, imageList);
                break;
            case 4:
                feedAdapter.host.openImageViewer(1, imageList);
                break;
            case 5:
                feedAdapter.host.openImageViewer(0, imageList);
                break;
            case 6:
                feedAdapter.host.openImageViewer(1, imageList);
                break;
            // Every mode outside 0 to 6 lands here.
            default:
                feedAdapter.host.openImageViewer(2, imageList);
                break;
        }
    }
}
