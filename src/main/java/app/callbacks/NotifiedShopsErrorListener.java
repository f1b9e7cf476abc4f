/*
 * Reports any failed request with a generic dialog; the VolleyError's type and message are not
 * used.
 */
package app.callbacks;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.R;

import androidx.appcompat.app.AlertDialog;

public final class NotifiedShopsErrorListener implements Response.ErrorListener {
    public final Context context;

    public NotifiedShopsErrorListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Offer Lagbe");
        builder.setIcon(R.drawable.radius);
        builder.setMessage(context.getString(R.string.Something_went_wrong));
        // A null click listener still lets the button close the dialog. This matters because
        // setCancelable(false) below blocks back presses and outside taps.
        builder.setPositiveButton(context.getString(R.string.Ok), null);
        builder.setCancelable(false);
        builder.create().show();
    }
}
