/*
 * Volley error listener with an empty handler, so every request error is ignored without a message
 * or state change.
 */
package app.callbacks;

import com.android.volley.VolleyError;

public final class NoOpErrorListener3 implements com.android.volley.Response.ErrorListener {
    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
    }
}
