/*
 * Volley failures handed to this listener change no UI and no state.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Ignores request errors. */
public final class SilentErrorListener implements Response.ErrorListener {
    @Override public void onErrorResponse(VolleyError error) { /* no-op */ }
}
