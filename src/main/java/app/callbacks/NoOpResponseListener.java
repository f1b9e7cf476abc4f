/*
 * Accepts a string reply and discards it, so a successful request has no visible effect.
 */
package app.callbacks;

import com.android.volley.Response;

public final class NoOpResponseListener implements Response.Listener {

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
    }
}
