/*
 * On a visitor list load failure, hides the progress bar and then shows an alert with the
 * come-back-again text. The alert has no buttons, and the error itself is not shown.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.R;
import com.norritia.offerlagbe.VisitorList;

public final class VisitorErrorListener implements Response.ErrorListener {
    public final VisitorList visitorList;
    public VisitorErrorListener(VisitorList v) {
        visitorList = v;
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        visitorList.progressBar.setVisibility(View.GONE);
        new AlertDialog.Builder(visitorList).setIcon(R.drawable.radius).setTitle("Offer Lagbe").setMessage(visitorList.getString(R.string.Please_comeback_again)).create().show();
    }

}
