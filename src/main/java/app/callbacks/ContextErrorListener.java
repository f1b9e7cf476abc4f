/*
 * Volley error listener that shows a long Error_something_went_wrong toast in the context given at
 * construction, whatever the error is.
 */
package app.callbacks;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.R;

public final class ContextErrorListener implements Response.ErrorListener {

    private final Context context;

    public ContextErrorListener(Context context) {
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error itself is not read, so every failure gives the same message.
        Toast.makeText(context, context.getString(R.string.Error_something_went_wrong), Toast.LENGTH_LONG).show();
    }
}
