/*
 * Writes the server reply into the guest profile's NotifersCount view. A reply containing the
 * connection failure marker shows a toast instead and leaves the view's text unchanged.
 */
package app.callbacks;

import com.android.volley.Response;
import android.widget.Toast;
import com.norritia.offerlagbe.GuestProfile;
import com.norritia.offerlagbe.R;

public final class GuestNotifierCountListener implements Response.Listener<String> {

    private final GuestProfile activity;

    public GuestNotifierCountListener(GuestProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        if (!response.contains("Server Connection Failed!")) {
            activity.NotifersCount.setText(response);
        } else {
            Toast.makeText(activity, activity.getString(R.string.Something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }
}
