/*
 * Handles a failed EditProfile network request by showing a titled alert with the generic error
 * message and then hiding the activity's progress bar.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.EditProfile;
import com.norritia.offerlagbe.R;

public final class EditProfileErrorListener implements Response.ErrorListener {
    public final EditProfile activity;

    public EditProfileErrorListener(EditProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        new AlertDialog.Builder(activity)
                .setTitle("Offer Lagbe")
                .setIcon(R.drawable.radius)
                .setMessage(activity.getString(R.string.Sorry_something_went_wrong))
                .create()
                .show();
        // Without this, the progress bar shown for the request would stay visible after the
        // failure.
        activity.progressBar.setVisibility(View.GONE);
    }
}
