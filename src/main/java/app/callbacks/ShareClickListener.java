package app.callbacks;

import android.view.View;

import com.norritia.offerlagbe.SignedInUser;
import com.norritia.offerlagbe.DeshBord;

import links.LinkEncoder;

import tools.LinkSharer;

/**
 * Share and save controls of a feed post. Kind 0 shares a link to the post; any other kind saves
 * the post for the signed-in user.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final int kind;
    public final PostFeedAdapter adapter;
    public final String postId;

    public ShareClickListener(PostFeedAdapter adapter, String postId, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.postId = postId;
    }

    @Override
    public final void onClick(View view) {
        FeedFragment host = this.adapter.host;
        switch (this.kind) {
            case 0:
                // The link carries LinkEncoder's form of the post id, as the other share links do.
                LinkSharer.shareLink(host.getContext(), "https://www.deals-api.example/OfferLagbe/go.php?post=" + LinkEncoder.encode(this.postId));
                return;
            default:
                // Same request as the save icon on the card; without a signed-in user the email is
                // empty.
                SignedInUser userData = DeshBord.userProfile;
                String email = userData != null ? userData.email : "";
                FeedFragment.savePost(host.getContext(), this.postId, email);
                return;
        }
    }
}
