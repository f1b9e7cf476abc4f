/*
 * Swallows errors from the welcome-notification request, so a failure shows nothing and is not
 * logged.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class WelcomeNotificationErrorListener  implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {

    }
}
