/*
 * Reacts to any Volley failure for ProfileFragment by showing an alert titled with the app name
 * and carrying the "please come back again" string; the error itself is not inspected.
 */
package app.callbacks;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.R;

public final class ErrorDialogListener implements Response.ErrorListener {
    public final ProfileFragment fragment;
    public ErrorDialogListener(ProfileFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        new AlertDialog.Builder(fragment.getContext()).setIcon(R.drawable.radius).setTitle("Offer Lagbe").setMessage(fragment.getString(R.string.Please_comeback_again)).create().show();
    }
}
