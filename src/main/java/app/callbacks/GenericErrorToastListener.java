/*
 * Reports any failed FeedFragment request as a long toast with the generic error message; the
 * VolleyError's details are not used.
 */
package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.R;

public final class GenericErrorToastListener implements Response.ErrorListener {
    public final FeedFragment host;

    public GenericErrorToastListener(FeedFragment h) { host = h; }

    @Override
    public void onErrorResponse(VolleyError err) {
        Toast.makeText(host.getContext(), host.getString(R.string.Error_something_went_wrong), Toast.LENGTH_LONG).show();
    }
}
