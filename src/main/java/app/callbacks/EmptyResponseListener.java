/*
 * Volley success listener that ignores the response body entirely.
 */
package app.callbacks;

import com.android.volley.Response;

public final class EmptyResponseListener implements Response.Listener<String> {
    @Override
    public void onResponse(String response) { /* no-op */ }
}
