/*
 * Shows a long toast with the generic "something went wrong" string whenever a Volley request
 * using this listener fails; the VolleyError's details are ignored.
 */
package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.R;

public final class FeedNotifyStatusErrorListener implements Response.ErrorListener {
    public final FeedFragment fragment;
    public FeedNotifyStatusErrorListener(FeedFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(fragment.getContext(), fragment.getString(R.string.Error_something_went_wrong), Toast.LENGTH_LONG).show();

    }
}
