/*
 * Volley error listener that discards every failure without any feedback.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class PostViewedErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) { /* no-op */ }
}
