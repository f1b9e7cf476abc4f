/*
 * Error listener for NotifiesUserList requests: every failure shows one long
 * Error_something_went_wrong toast in that activity and changes nothing else.
 */
package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.NotifiesUserList;
import com.norritia.offerlagbe.R;

public final class NotifiesUserErrorListener implements Response.ErrorListener {

    private final NotifiesUserList activity;

    public NotifiesUserErrorListener(NotifiesUserList activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, activity.getString(R.string.Error_something_went_wrong), Toast.LENGTH_LONG).show();
    }
}
