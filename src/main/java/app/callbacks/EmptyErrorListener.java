/*
 * Volley error listener with an empty callback, so every failure is dropped without logging or a
 * message.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EmptyErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
