/*
 * Shows a generic long error toast on a FeedFragment when a Volley request fails. The error's type
 * and message are ignored.
 */
package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.R;

public final class FeedNotifyErrorListener implements Response.ErrorListener {
    public final FeedFragment fragment;

    public FeedNotifyErrorListener(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // getString needs the fragment to be attached to a context when the error arrives.
        Toast.makeText(fragment.getContext(), fragment.getString(R.string.Error_something_went_wrong), Toast.LENGTH_LONG).show();
    }
}
