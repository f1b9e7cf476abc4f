package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.R;

/**
 * Shows the same generic error toast as FeedNotifyErrorListener, but for a SettingsFragment. The
 * error object is ignored.
 */
public final class SettingsErrorToastListener implements Response.ErrorListener {
    public final SettingsFragment fragment;

    public SettingsErrorToastListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Toast.makeText(fragment.getContext(), fragment.getString(R.string.Error_something_went_wrong), Toast.LENGTH_LONG).show();
    }
}
