/*
 * Handles a failed notify request on a guest profile by hiding the notify button's loading view
 * and showing a long generic error toast. The button's text and colour are left as they were.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.GuestProfile;
import com.norritia.offerlagbe.R;

public final class NotifyErrorListener implements Response.ErrorListener {

    public final GuestProfile profile;

    public NotifyErrorListener(GuestProfile profile) {
        this.profile = profile;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        profile.notifiedBtnLoading.setVisibility(View.GONE);
        Toast.makeText(profile, profile.getString(R.string.Error_something_went_wrong), Toast.LENGTH_LONG).show();
    }
}
