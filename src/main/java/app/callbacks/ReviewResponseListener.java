package app.callbacks;

import androidx.appcompat.widget.AppCompatRatingBar;

import android.widget.Toast;
import com.google.android.material.textfield.TextInputEditText;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.GuestProfile;
import com.norritia.offerlagbe.MyFirebaseMessagingService;
import com.norritia.offerlagbe.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Handles the reply to a review posted on a guest profile. It keeps the rating bar and text input
 * so they can be cleared after success.
 */
public final class ReviewResponseListener implements com.android.volley.Response.Listener {
    public final GuestProfile profile;
    public final String email;
    public final String rating;
    public final AppCompatRatingBar ratingBar;
    public final TextInputEditText reviewInput;

    public ReviewResponseListener(GuestProfile guestProfile, String str, String str2, AppCompatRatingBar appCompatRatingBar, TextInputEditText textInputEditText) {
        this.profile = guestProfile;
        this.email = str;
        this.rating = str2;
        this.ratingBar = appCompatRatingBar;
        this.reviewInput = textInputEditText;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        String str = (String) obj;
        GuestProfile guestProfile = this.profile;
        // The progress bar is hidden whatever the reply.
        guestProfile.ReviewSendPro.setVisibility(8);
        // Only this exact reply counts as success, spelling included.
        if (str.equals("Review sucess")) {
            ArrayList list = guestProfile.profileList;
            // The profile owner is notified only when profileList is loaded and DeshBord.userProfile
            // is set. If either is missing, the push is skipped but the success path still runs.
            // get(0) requires at least one entry.
            if (!list.isEmpty()) {
                String str3 = (String) ((HashMap) list.get(0)).get("notification_token");
                if (DeshBord.userProfile != null) {
                    MyFirebaseMessagingService.postRequest(guestProfile, str3, "Profile Review",
                            "Review - " + this.email + "& rating " + this.rating + " from " + ((String) DeshBord.userProfile.name));
                }
            }
            guestProfile.AddingProcess.setVisibility(8);
            this.ratingBar.setRating(0.0f);
            this.reviewInput.setText((CharSequence) null);
            Toast.makeText(guestProfile, guestProfile.getString(R.string.Review_success), 1).show();
            return;
        }
        // On failure the inputs keep what was typed, so the user can send again.
        Toast.makeText(guestProfile, guestProfile.getString(R.string.Review_failed), 1).show();
        guestProfile.AddingProcess.setVisibility(8);
    }
}
