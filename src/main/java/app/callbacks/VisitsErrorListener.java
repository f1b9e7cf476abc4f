/*
 * For any Volley error on the visits screen, shows a dialog asking the user to come back later.
 */
package app.callbacks;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.R;
import com.norritia.offerlagbe.VisitsView;

public final class VisitsErrorListener implements Response.ErrorListener {
    public final VisitsView visitsView;
    public VisitsErrorListener(VisitsView visitsView) {
        this.visitsView = visitsView;
    }
    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        // The activity itself is the dialog's context, so it must still be running when the error
        // arrives.
        new AlertDialog.Builder(visitsView).setIcon(R.drawable.radius).setTitle("Offer Lagbe").setMessage(visitsView.getString(R.string.Please_comeback_again)).create().show();
    }
}
