/*
 * Handles the reply to a post privacy change on the profile screen. It shows a toast for each
 * known outcome and reloads the posts on success.
 */
package app.callbacks;

import android.widget.Toast;
import com.norritia.offerlagbe.R;

public final class PrivacyUpdateListener implements com.android.volley.Response.Listener {
    public final ProfileFragment fragment;

    public PrivacyUpdateListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        String str = (String) response;
        // Checks use contains and run in order. "Post Privacy Update Failed" does not contain
        // "Post Privacy Updated", so a failure reply never reaches the success branch.
        if (str.contains("Post Privacy Updated")) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.Post_privacy_updated), Toast.LENGTH_LONG).show();
            // The posts are reloaded for fragment.userEmail so the list shows the new privacy
            // setting.
            fragment.loadPosts(fragment.userEmail);
            return;
        }
        if (str.contains("Post Privacy Update Failed")) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.Post_privacy_update_failed), Toast.LENGTH_LONG).show();
            return;
        }
        if (str.contains("Server Failed!!")) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.Server_connection_failed), Toast.LENGTH_LONG).show();
            return;
        }
        // Any reply matching none of the three phrases ends here with a generic message.
        Toast.makeText(fragment.getContext(), fragment.getString(R.string.Sorry_something_went_wrong), Toast.LENGTH_LONG).show();
    }
}
