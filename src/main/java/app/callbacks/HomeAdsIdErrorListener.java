/*
 * Volley error listener with an empty handler, so request errors are dropped with no retry,
 * message or state change.
 */
package app.callbacks;

import com.android.volley.VolleyError;

public final class HomeAdsIdErrorListener implements com.android.volley.Response.ErrorListener {
    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
    }
}
