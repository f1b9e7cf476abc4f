/*
 * On a Volley error while sending a review, hides both ReviewSendPro and AddingProcess and shows
 * the review-failed text prefixed with "Error: ". Nothing here clears the typed review or rating.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.norritia.offerlagbe.GuestProfile;
import com.norritia.offerlagbe.R;

public final class ReviewErrorListener implements com.android.volley.Response.ErrorListener {
    public final GuestProfile profile;

    public ReviewErrorListener(GuestProfile guestProfile) {
        this.profile = guestProfile;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        profile.ReviewSendPro.setVisibility(View.GONE);
        profile.AddingProcess.setVisibility(View.GONE);
        Toast.makeText(profile, "Error: " + profile.getString(R.string.Review_failed), Toast.LENGTH_LONG).show();
    }
}
