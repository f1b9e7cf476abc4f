package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.norritia.offerlagbe.GuestProfile;
import com.norritia.offerlagbe.R;

/**
 * Shows an error when the server reports a failure; otherwise stores the
 * returned email and loads the guest profile's data with it.
 */
public final class GuestEmailResponseListener implements Response.Listener<String> {
    public final GuestProfile profile;

    public GuestEmailResponseListener(GuestProfile profile) { this.profile = profile; }

    @Override
    public void onResponse(String response) {
        // Only these two exact strings are failures; any other reply is taken as the email.
        if (response.equals("failed") || response.equals("Server failed")) {
            Toast.makeText(profile, profile.getString(R.string.Sorry_something_went_wrong), Toast.LENGTH_LONG).show();
            return;
        }
        // The static clickedEmail is assigned first, so all three calls below use the same value.
        profile.sendVisitDetails(GuestProfile.clickedEmail = response.toString());
        profile.loadClickedProfile(GuestProfile.clickedEmail);
        profile.loadReviews(GuestProfile.clickedEmail);
        // With the e-mail known, a pull refreshes the profile as on a screen opened with Clicked_Email.
        profile.swipeRefreshLayout.setOnRefreshListener(() -> new android.os.Handler().postDelayed(new DelayedRunnable(20, profile), 2000L));
    }
}
