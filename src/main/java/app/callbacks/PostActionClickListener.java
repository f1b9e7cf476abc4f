package app.callbacks;

import android.view.View;

import com.google.android.gms.internal.ads.x40;
import com.norritia.offerlagbe.DeshBord;

/**
 * One listener for four post-menu actions: 0 is not_interested, 1 block_catagory, 2 hide, and any
 * other value block_shop.
 */
public final class PostActionClickListener implements View.OnClickListener {
    public final int action;
    public final PostFeedAdapter adapter;
    public final String postId;
    public final String category;
    public final String shopEmail;

    public PostActionClickListener(PostFeedAdapter postFeedAdapter, String postId, String category, String shopEmail, int action) {
        this.action = action;
        this.adapter = postFeedAdapter;
        this.postId = postId;
        this.category = category;
        this.shopEmail = shopEmail;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every case sends DeshBord.adManager.b with the post's id, category and shop email.
        // Nothing is sent while adManager is null.
        switch (this.action) {
            case 0:
                x40 userData = DeshBord.adManager;
                if (userData != null) {
                    adapter.host.postOffer("not_interested", userData.b, this.postId, this.category, this.shopEmail);
                    return;
                }
                return;
            case 1:
                x40 userData2 = DeshBord.adManager;
                if (userData2 != null) {
                    adapter.host.postOffer("block_catagory", userData2.b, this.postId, this.category, this.shopEmail);
                    return;
                }
                return;
            case 2:
                x40 userData3 = DeshBord.adManager;
                if (userData3 != null) {
                    adapter.host.postOffer("hide", userData3.b, this.postId, this.category, this.shopEmail);
                    return;
                }
                return;
            // Any value other than 0, 1 or 2 lands here, including 3 and negatives, so it blocks
            // the shop.
            default:
                x40 userData4 = DeshBord.adManager;
                if (userData4 != null) {
                    adapter.host.postOffer("block_shop", userData4.b, this.postId, this.category, this.shopEmail);
                    return;
                }
                return;
        }
    }
}
