/*
 * On any Volley error, whatever its kind, shows an alert on the AdsView activity with the
 * internet-problem text. The alert has no buttons and keeps the builder's default cancelable
 * setting.
 */
package app.callbacks;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.AdsView;
import com.norritia.offerlagbe.R;

public final class AdsLoadErrorListener implements Response.ErrorListener {
    public final AdsView adsView;

    public AdsLoadErrorListener(AdsView adsView) {
        this.adsView = adsView;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        new AlertDialog.Builder(adsView).setTitle("Offer Lagbe").setIcon(R.drawable.radius).setMessage(
                adsView.getString(R.string.Internet_problem)).create().show();
    }

}
