/*
 * Error listener for dashboard requests. A failed request shows an alert on the DeshBord activity
 * with the server-failure text followed by a "Try again" line.
 */
package app.callbacks;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.R;

/**
 * On a dashboard server failure, shows an alert whose only button is Exit, handled by
 * DialogActionClickListener mode 0.
 */
public final class DeshBordErrorListener implements Response.ErrorListener {
    public final DeshBord deshBord;

    public DeshBordErrorListener(DeshBord board) {
        deshBord = board;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // setCancelable(false) stops the back button from closing the alert, so Exit is the only
        // way out. The listener passes itself to DialogActionClickListener.
        new AlertDialog.Builder(deshBord).setTitle("Offer Lagbe").setIcon(R.drawable.radius)
                .setMessage(deshBord.getString(R.string.Server_connection_failed) + "\nTry again").setPositiveButton(deshBord.getString(R.string.Exit),
                        new DialogActionClickListener(0,this)).setCancelable(false).create().show();
    }}
