/*
 * Handles a failed guest profile load: hides the loading view and shows a dialog saying the
 * profile could not load. The dialog's OK button has no listener, so it only closes the dialog.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.GuestProfile;
import com.norritia.offerlagbe.R;

public final class GuestProfileDetailsErrorListener implements Response.ErrorListener {

    public final GuestProfile activity;

    public GuestProfileDetailsErrorListener(GuestProfile activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.Loading_ClickedData.setVisibility(View.GONE);
        new AlertDialog.Builder(activity)
                .setIcon(R.drawable.radius)
                .setTitle("Offer Lagbe")
                .setMessage(activity.getString(R.string.Sorry_profile_load_failed))
                .setPositiveButton(activity.getString(R.string.Ok), null)
                .create()
                .show();
    }
}
