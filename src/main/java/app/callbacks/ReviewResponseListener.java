/*
 * Handles the server's reply to a submitted profile review. On an exact "Review sucess" reply it
 * may push a notification to the profile owner, then clears the rating bar and review box. Any
 * other reply leaves the inputs as typed, so the user can resend.
 */
package app.callbacks;

import androidx.appcompat.widget.AppCompatRatingBar;

import android.widget.Toast;
import android.view.View;
import com.google.android.material.textfield.TextInputEditText;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.GuestProfile;
import com.norritia.offerlagbe.MyFirebaseMessagingService;
import com.norritia.offerlagbe.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class ReviewResponseListener implements com.android.volley.Response.Listener {
    public final GuestProfile profile;
    public final String body;
    public final String rating;
    public final AppCompatRatingBar ratingBar;
    public final TextInputEditText reviewInput;

    public ReviewResponseListener(GuestProfile guestProfile, String body, String rating, AppCompatRatingBar ratingBar, TextInputEditText reviewInput) {
        this.profile = guestProfile;
        this.body = body;
        this.rating = rating;
        this.ratingBar = ratingBar;
        this.reviewInput = reviewInput;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        String response = (String) obj;
        // ReviewSendPro is hidden for every reply, before the result is checked.
        profile.ReviewSendPro.setVisibility(View.GONE);
        if (response.equals("Review sucess")) {
            ArrayList list = profile.profileList;
            // The profile owner is notified only when profileList is loaded and DeshBord.userProfile
            // is set. If either is missing, the push is skipped but the success path still runs.
            // get(0) requires at least one entry.
            if (!list.isEmpty()) {
                String token = (String) ((HashMap) list.get(0)).get("notification_token");
                if (DeshBord.userProfile != null) {
                    // The push text is built with no space before "&". For example, body "Nice",
                    // rating "5" and name "User" give "Review - Nice& rating 5 from User".
                    MyFirebaseMessagingService.postRequest(profile, token, "Profile Review",
                            "Review - " + this.body + "& rating " + this.rating + " from " + DeshBord.userProfile.name);
                }
            }
            // The inputs are cleared only on success.
            profile.AddingProcess.setVisibility(View.GONE);
            this.ratingBar.setRating(0.0f);
            this.reviewInput.setText(null);
            Toast.makeText(profile, profile.getString(R.string.Review_success), Toast.LENGTH_LONG).show();
            return;
        }
        // On failure, AddingProcess is hidden but the inputs are kept.
        Toast.makeText(profile, profile.getString(R.string.Review_failed), Toast.LENGTH_LONG).show();
        profile.AddingProcess.setVisibility(View.GONE);
    }
}
