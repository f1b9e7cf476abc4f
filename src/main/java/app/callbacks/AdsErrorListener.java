/*
 * Handles a failed ads request by hiding the loading indicator and showing a long toast with a
 * generic error string. The VolleyError is ignored, so every kind of failure gives the same
 * message.
 */
package app.callbacks;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.AdsView;
import com.norritia.offerlagbe.R;

public final class AdsErrorListener implements Response.ErrorListener {

    public final AdsView context;
    public final ProgressBar progressBar;

    public AdsErrorListener(AdsView context, ProgressBar progressBar) {
        this.context = context;
        this.progressBar = progressBar;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Hidden first, so the spinner never stays visible behind the toast.
        progressBar.setVisibility(View.GONE);
        Toast.makeText(context, context.getString(R.string.Error_something_went_wrong), Toast.LENGTH_LONG).show();
    }
}
