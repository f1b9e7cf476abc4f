package app.callbacks;

import android.view.View;

import com.norritia.offerlagbe.SignedInUser;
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
        // Every case sends DeshBord.userProfile.email together with the post's mail, shop and id.
        // Nothing is sent while userProfile is null.
        switch (this.action) {
            case 0:
                PostFeedAdapter postFeedAdapter = this.adapter;
                SignedInUser userData = DeshBord.userProfile;
                String str = this.mail;
                if (userData != null) {
                    postFeedAdapter.host.reportPost("not_interested", (String) userData.email, str, this.shop, this.postId);
                    return;
                }
                return;
            case 1:
                PostFeedAdapter postFeedAdapter2 = this.adapter;
                SignedInUser userData2 = DeshBord.userProfile;
                String str2 = this.mail;
                if (userData2 != null) {
                    postFeedAdapter2.host.reportPost("block_catagory", (String) userData2.email, str2, this.shop, this.postId);
                    return;
                }
                return;
            case 2:
                PostFeedAdapter postFeedAdapter3 = this.adapter;
                SignedInUser userData3 = DeshBord.userProfile;
                String str3 = this.mail;
                if (userData3 != null) {
                    postFeedAdapter3.host.reportPost("hide", (String) userData3.email, str3, this.shop, this.postId);
                    return;
                }
                return;
            // Any value other than 0, 1 or 2 lands here, including 3 and negatives, so it blocks
            // the shop.
            default:
                PostFeedAdapter postFeedAdapter4 = this.adapter;
                SignedInUser userData4 = DeshBord.userProfile;
                String str4 = this.mail;
                if (userData4 != null) {
                    postFeedAdapter4.host.reportPost("block_shop", (String) userData4.email, str4, this.shop, this.postId);
                    return;
                }
                return;
        }
    }
}
