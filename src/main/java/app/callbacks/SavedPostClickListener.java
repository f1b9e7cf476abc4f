/*
 * Handles the clicks on a saved post in SavedPostProfile. It can remove the post, share a link to
 * it, or open its full image. Each listener is bound to one post id and one action number, which
 * are fixed when it is created.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.norritia.offerlagbe.AppQueue;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.SavedPostProfile;

import links.LinkEncoder;

public final class SavedPostClickListener implements View.OnClickListener {
    public final int action;
    public final String postId;
    public final SavedPostProfile profile;

    public SavedPostClickListener(SavedPostProfile profile, String postId, int action) {
        this.action = action;
        this.profile = profile;
        this.postId = postId;
    }

    @Override
    public final void onClick(View view) {
        // 0 removes the saved post, 1 shares a link to it, every other action opens it
        switch (action) {
            case 0:
                String email = DeshBord.userProfile.email;
                // The unsave request takes the e-mail held in DeshBord.userProfile next to the post id.
                AppQueue.of(profile).add(new UnsavedPostRequest(new UnsavedPostResponseListener(profile), new SavedPostErrorListener(profile), email, postId));
                return;
            case 1:
                // The shared link carries LinkEncoder's form of the post id, not the raw id.
                String link = "https://www.app-host.example/OfferLagbe/go.php?post=" + LinkEncoder.encode(postId);
                // An ACTION_SEND intent of type text/plain carries the link as EXTRA_TEXT.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, link);
                // The chooser dialog uses the link itself as its title.
                profile.startActivity(Intent.createChooser(intent, "" + link));
                return;
            // Actions 2 to 8 and the default branch all make the same call, so any action number
            // other than 0 or 1 behaves the same way.
            case 2:
                profile.showFullImage(postId);
                return;
            case 3:
                profile.showFullImage(postId);
                return;
            case 4:
                profile.showFullImage(postId);
                return;
            case 5:
                profile.showFullImage(postId);
                return;
            case 6:
                profile.showFullImage(postId);
                return;
            case 7:
                profile.showFullImage(postId);
                return;
            case 8:
                profile.showFullImage(postId);
                return;
            default:
                profile.showFullImage(postId);
                return;
        }
    }
}
