/*
 * For any token request error, shows the fixed toast "Error: Token collect failed!" in the context
 * given at construction.
 */
package app.callbacks;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class TokenErrorListener implements Response.ErrorListener {

    private final Context context;

    public TokenErrorListener(Context context) {
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(context, "Error: Token collect failed!", Toast.LENGTH_LONG).show();
    }
}
