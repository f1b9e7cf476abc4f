package app.callbacks;

import android.widget.Toast;
import com.norritia.offerlagbe.R;

/**
 * Handles the server's reply to a post-privacy change on the profile screen. The plain-text reply
 * is matched by substring, not by exact equality.
 */
public final class PrivacyUpdateListener implements com.android.volley.Response.Listener {
    public final ProfileFragment activity;

    public PrivacyUpdateListener(ProfileFragment profileFragment) {
        this.activity = profileFragment;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        String str = (String) response;
        boolean contains = str.contains("Post Privacy Updated");
        ProfileFragment profileFragment = this.activity;
        // Only success reloads the user's posts, so the new privacy setting shows. The other
        // outcomes just report a message.
        if (contains) {
            Toast.makeText(profileFragment.getContext(), profileFragment.getString(R.string.Post_privacy_updated), 1).show();
            profileFragment.loadPosts(profileFragment.userEmail);
            return;
        }
        if (str.contains("Post Privacy Update Failed")) {
            Toast.makeText(profileFragment.getContext(), profileFragment.getString(R.string.Post_privacy_update_failed), 1).show();
            return;
        }
        if (str.contains("Server Failed!!")) {
            Toast.makeText(profileFragment.getContext(), profileFragment.getString(R.string.Server_connection_failed), 1).show();
            return;
        }
        // A reply matching none of the three phrases ends here, and so does an empty reply.
        Toast.makeText(profileFragment.getContext(), profileFragment.getString(R.string.Sorry_something_went_wrong), 1).show();
    }
}
