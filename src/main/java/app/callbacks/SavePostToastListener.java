/*
 * Acts as both the success listener and the error listener of a request, showing each outcome as a
 * short toast.
 */
package app.callbacks;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SavePostToastListener implements Response.Listener, Response.ErrorListener {
    public final Context context;

    public SavePostToastListener(Context context) {
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The toast shows a fixed word and drops the error's details.
        Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;
        // The server's reply body is shown verbatim, whatever it says.
        Toast.makeText(context, response, Toast.LENGTH_SHORT).show();
    }
}
