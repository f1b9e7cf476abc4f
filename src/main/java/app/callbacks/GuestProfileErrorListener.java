/*
 * Volley error handler for the guest profile activity: whatever the error, it shows one long
 * generic-error toast and changes nothing else.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.widget.Toast;
import com.norritia.offerlagbe.GuestProfile;
import com.norritia.offerlagbe.R;

public final class GuestProfileErrorListener implements Response.ErrorListener {

    public final GuestProfile profile;

    public GuestProfileErrorListener(GuestProfile activity) {
        this.profile = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(profile, profile.getString(R.string.Error_something_went_wrong), Toast.LENGTH_LONG).show();
    }
}
