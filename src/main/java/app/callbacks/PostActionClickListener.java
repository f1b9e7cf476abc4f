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
    public final String mail;
    public final String shop;
    public final String postId;

    public PostActionClickListener(PostFeedAdapter postFeedAdapter, String str, String str2, String str3, int i) {
        this.action = i;
        this.adapter = postFeedAdapter;
        this.mail = str;
        this.shop = str2;
        this.postId = str3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every case sends DeshBord.adManager.b together with the post's mail, shop and id.
        // Nothing is sent while adManager is null.
        switch (this.action) {
            case 0:
                PostFeedAdapter postFeedAdapter = this.adapter;
                x40 userData = DeshBord.adManager;
                String str = this.mail;
                if (userData != null) {
                    postFeedAdapter.host.reportPost("not_interested", (String) userData.b, str, this.shop, this.postId);
                    return;
                }
                return;
            case 1:
                PostFeedAdapter postFeedAdapter2 = this.adapter;
                x40 userData2 = DeshBord.adManager;
                String str2 = this.mail;
                if (userData2 != null) {
                    postFeedAdapter2.host.reportPost("block_catagory", (String) userData2.b, str2, this.shop, this.postId);
                    return;
                }
                return;
            case 2:
                PostFeedAdapter postFeedAdapter3 = this.adapter;
                x40 userData3 = DeshBord.adManager;
                String str3 = this.mail;
                if (userData3 != null) {
                    postFeedAdapter3.host.reportPost("hide", (String) userData3.b, str3, this.shop, this.postId);
                    return;
                }
                return;
            // Any value other than 0, 1 or 2 lands here, including 3 and negatives, so it blocks
            // the shop.
            default:
                PostFeedAdapter postFeedAdapter4 = this.adapter;
                x40 userData4 = DeshBord.adManager;
                String str4 = this.mail;
                if (userData4 != null) {
                    postFeedAdapter4.host.reportPost("block_shop", (String) userData4.b, str4, this.shop, this.postId);
                    return;
                }
                return;
        }
    }
}
