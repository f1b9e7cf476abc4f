/*
 * Volley response listener that casts the reply to String and discards it, so a success has no
 * visible effect.
 */
package app.callbacks;

import com.android.volley.Response;

public final class IgnoreResponseListener implements Response.Listener {
    @Override
    public void onResponse(Object obj) {
        String jsonString = (String) obj;
    }

}
