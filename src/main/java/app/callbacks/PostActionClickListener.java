/*
 * Click handler for a post's menu options. It turns a fixed action code into a report type and
 * passes it, with the post's id, category and shop email, to the adapter host's reportPost. The
 * signed-in user is read from DeshBord.userProfile when the click happens.
 */
package app.callbacks;

import android.view.View;

import com.norritia.offerlagbe.SignedInUser;
import com.norritia.offerlagbe.DeshBord;

public final class PostActionClickListener implements View.OnClickListener {
    /**
     * The code picks the report type: 0 sends "not_interested", 1 "block_catagory", 2 "hide", and
     * any other value "block_shop".
     */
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
        // Every case sends DeshBord.userProfile.email with the post's id, category and shop email.
        // Nothing is sent while userProfile is null.
        switch (this.action) {
            case 0:
                // The profile is read when the click happens, not at construction, so a user who
                // signs in after the row was bound is still picked up.
                SignedInUser userData = DeshBord.userProfile;
                if (userData != null) {
                    adapter.host.reportPost("not_interested", userData.email, this.postId, this.category, this.shopEmail);
                    return;
                }
                return;
            case 1:
                SignedInUser userData2 = DeshBord.userProfile;
                if (userData2 != null) {
                    adapter.host.reportPost("block_catagory", userData2.email, this.postId, this.category, this.shopEmail);
                    return;
                }
                return;
            case 2:
                SignedInUser userData3 = DeshBord.userProfile;
                if (userData3 != null) {
                    adapter.host.reportPost("hide", userData3.email, this.postId, this.category, this.shopEmail);
                    return;
                }
                return;
            // Any code outside 0 to 2, including negative values, falls through to the shop block.
            default:
                SignedInUser userData4 = DeshBord.userProfile;
                if (userData4 != null) {
                    adapter.host.reportPost("block_shop", userData4.email, this.postId, this.category, this.shopEmail);
                    return;
                }
                return;
        }
    }
}
