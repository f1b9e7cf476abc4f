package app.callbacks;

import android.view.View;

import java.util.List;

/**
 * mode only sets openImageViewer's first argument. Modes 2, 4 and 6 pass 1, modes above 6 or below
 * 0 pass 2, and the rest pass 0.
 */
public final class FeedImageClickListener implements View.OnClickListener {
    public final int mode;
    public final PostFeedAdapter holder;
    public final List items;

    public FeedImageClickListener(PostFeedAdapter holder, List list, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.items = list;
    }


    public final void onClick(View view) {
        int currentMode = this.mode;
        List imageList = this.items;
        PostFeedAdapter feedHolder = this.holder;
        switch (currentMode) {
            case 0:
                feedHolder.host.openImageViewer(0, imageList);
                break;
            case 1:
                feedHolder.host.openImageViewer(0, imageList);
                break;
            case 2:
                feedHolder.host.openImageViewer(1, imageList);
                break;
            case 3:
                feedHolder.host.openImageViewer(0, imageList);
                break;
            case 4:
                feedHolder.host.openImageViewer(1, imageList);
                break;
            case 5:
                feedHolder.host.openImageViewer(0, imageList);
                break;
            case 6:
                feedHolder.host.openImageViewer(1, imageList);
                break;
            // Every mode outside 0 to 6 lands here.
            default:
                feedHolder.host.openImageViewer(2, imageList);
                break;
        }
    }
}
