/*
 * Reports a failed notifier-count request on GuestProfile with a long toast. The error is not
 * read, nothing is retried, and the count view keeps whatever it showed.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.widget.Toast;
import com.norritia.offerlagbe.GuestProfile;
import com.norritia.offerlagbe.R;

public final class GuestNotifierCountErrorListener implements Response.ErrorListener {

    /**
     * Serves as both the toast context and the source of the message string.
     */
    private final GuestProfile activity;

    public GuestNotifierCountErrorListener(GuestProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Request failures show a different string than the failure reply handled in
        // GuestNotifierCountListener.
        Toast.makeText(activity, activity.getString(R.string.Error_something_went_wrong), Toast.LENGTH_LONG).show();
    }
}
