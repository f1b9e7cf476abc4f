/*
 * Volley error listener whose callback does nothing, so a failed request leaves the UI unchanged.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class NoOpErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
        // Errors are ignored.
    }
}
