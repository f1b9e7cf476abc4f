package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.NotifiesUserList;
import com.norritia.offerlagbe.R;

import androidx.appcompat.app.AlertDialog;

/**
 * Shows a generic failure alert for any error on the notifies list.
 */
public final class NotifiesErrorListener implements Response.ErrorListener {

    public final NotifiesUserList activity;

    public NotifiesErrorListener(NotifiesUserList activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setTitle("Offer Lagbe");
        alert.setIcon(R.drawable.radius);
        alert.setMessage(activity.getString(R.string.Something_went_wrong));
        alert.setPositiveButton(activity.getString(R.string.Ok), null);
        // Ok carries no listener, so pressing it does nothing else.
        // Not cancelable, so the user has to press Ok to leave it.
        alert.setCancelable(false);
        alert.create().show();
    }
}
