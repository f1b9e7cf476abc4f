/*
 * When guest reviews fail to load, shows an alert over the GuestProfile activity with the app
 * title, icon and a failure message. It has no buttons, so the user closes it with back or a tap
 * outside. Reviews already shown stay.
 */
package app.callbacks;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.GuestProfile;
import com.norritia.offerlagbe.R;

public final class GuestReviewsErrorListener implements Response.ErrorListener{

    public final GuestProfile profile;

    public GuestReviewsErrorListener(GuestProfile guestProfile){
        this.profile = guestProfile;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        new AlertDialog.Builder(profile)
                .setTitle("Offer Lagbe")
                .setIcon(R.drawable.radius)
                .setMessage(profile.getString(R.string.Failed_to_load_reviews))
                .create().show();
    }

}
