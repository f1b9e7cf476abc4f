/*
 * Volley error callback for a FeedFragment. On any request failure it shows a long toast with
 * "Error: " in front of the fragment's server-connection-failed string, and it never looks inside
 * the VolleyError.
 */
package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.R;

public final class ConnectionErrorListener implements Response.ErrorListener {

    public final FeedFragment owner;

    public ConnectionErrorListener(FeedFragment feedFragment) {
        this.owner = feedFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
    Toast.makeText(owner.getContext(), "Error: " + owner.getString(R.string.Server_connection_failed), Toast.LENGTH_LONG).show();
        
    }
}
