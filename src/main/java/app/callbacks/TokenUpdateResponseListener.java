/*
 * Handles the token-update reply. The exact success string queues a WelcomeNotificationRequest
 * with the same token, a NoOpResponseListener and a WelcomeNotificationErrorListener; any other
 * reply shows "Token collect failed!".
 */
package app.callbacks;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.norritia.offerlagbe.AppQueue;

public final class TokenUpdateResponseListener implements Response.Listener<String> {

    private final String  token;
    private final Context context;

    /**
     * The context comes first and the token second.
     */
    public TokenUpdateResponseListener(Context context, String token) {
        this.token   = token;
        this.context = context;
    }

    @Override
    public void onResponse(String response) {
        if (response.equals("Sucess notification update")) {
            RequestQueue requestQueue = AppQueue.of(context);
            requestQueue.add(new WelcomeNotificationRequest(new NoOpResponseListener(), new WelcomeNotificationErrorListener(), token));
        } else {
            Toast.makeText(context, "Token collect failed!", Toast.LENGTH_LONG).show();
        }
    }
}
