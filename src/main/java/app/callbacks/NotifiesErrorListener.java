package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.NotifiesUserList;
import com.norritia.offerlagbe.R;

import dialogs.AlertBuilder;
import dialogparams.AlertParams;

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
        NotifiesUserList activity = this.activity;
        AlertBuilder alert = new AlertBuilder(activity);
        AlertParams params = (AlertParams) alert.params;
        params.title = "Offer Lagbe";
        params.iconId = R.drawable.radius;
        params.message = activity.getString(R.string.Something_went_wrong);
        params.positiveText = activity.getString(R.string.Ok);
        // Ok carries no listener, so pressing it does nothing else.
        params.positiveListener = null;
        // Not cancelable, so the user has to press Ok to leave it.
        params.cancelable = false;
        alert.create().show();
    }
}
