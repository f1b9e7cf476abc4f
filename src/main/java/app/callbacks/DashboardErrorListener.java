package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.R;

/**
 * Error handler for a dashboard data request. The Volley error itself is not shown.
 */
public final class DashboardErrorListener implements Response.ErrorListener {

    public final AdFragment fragment;

    public DashboardErrorListener(AdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        AdFragment frag = this.fragment;
        // Hidden first, so the animation never keeps running after a failure.
        frag.progressAnimation.setVisibility(View.GONE);
        Toast.makeText(frag.G(), frag.l(R.string.Data_getting_failed), Toast.LENGTH_LONG).show();
    }
}
