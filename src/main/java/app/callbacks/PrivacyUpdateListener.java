package app.callbacks;

import com.google.android.gms.internal.ads.sb1;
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
            sb1.o(profileFragment, R.string.Post_privacy_updated, profileFragment.i(), 1);
            profileFragment.loadPosts(profileFragment.userEmail);
            return;
        }
        if (str.contains("Post Privacy Update Failed")) {
            sb1.o(profileFragment, R.string.Post_privacy_update_failed, profileFragment.i(), 1);
            return;
        }
        if (str.contains("Server Failed!!")) {
            sb1.o(profileFragment, R.string.Server_connection_failed, profileFragment.i(), 1);
            return;
        }
        // A reply matching none of the three phrases ends here, and so does an empty reply.
        sb1.o(profileFragment, R.string.Sorry_something_went_wrong, profileFragment.i(), 1);
    }
}
