/*
 * Continues a profile tap from FeedFragment after the server records the visit. On either accepted
 * reply, the name and image passed in become GuestProfile's fallback values,
 * GuestProfile.isLoggedInUser is cleared, and GuestProfile opens with the clicked email as
 * Clicked_Email.
 */
package app.callbacks;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.norritia.offerlagbe.GuestProfile;
import com.norritia.offerlagbe.R;

public final class ProfileVisitListener implements Response.Listener<String> {
    public final FeedFragment host;
    public final String userName;
    public final String userImage;
    public final String email;

    public ProfileVisitListener(FeedFragment host,
                                  String userName,
                                  String userImage,
                                  String email) {
        this.host = host;

        this.userName = userName;
        this.userImage = userImage;
        this.email = email;
    }

    @Override
    public void onResponse(String response) {
        // Matching is exact, so any other text, even with extra whitespace, counts as a failure
        // and produces a toast.
        if (response.equals("Sucessfully insert") || response.equals("Sucess in daily")) {
            GuestProfile.fallbackName = this.userName;
            GuestProfile.fallbackImageUrl = this.userImage;
            GuestProfile.isLoggedInUser = false;
            Intent intent = new Intent(host.getContext(), GuestProfile.class);
            intent.putExtra("Clicked_Email", email);
            host.startActivity(intent);
        } else {
            Toast.makeText(host.getContext(), host.getString(R.string.Something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }
}
