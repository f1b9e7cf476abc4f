/*
 * Shows any Volley error as a long toast on the given context, using the error's message or its
 * toString when there is none.
 */
package app.callbacks;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ToastErrorListener implements Response.ErrorListener {
    public final Context context;
    public ToastErrorListener(Context context) {
        this.context = context;
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Many Volley errors carry no message
        String message = volleyError.getMessage() != null ? volleyError.getMessage() : volleyError.toString();
        // Without a message, toString gives only the class name, for example
        // com.android.volley.TimeoutError.
        Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
    }

}
