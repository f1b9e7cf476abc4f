/*
 * Error side of a FeedFragment request. The shimmer placeholder and the progress animation are
 * both hidden before the alert appears, so the screen is left with no loading state whatever kind
 * of error arrived.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.R;

/** Hides the loading views and shows an error dialog when the request fails. */
public final class FeedLoadErrorListener implements Response.ErrorListener {
    public final FeedFragment host;

    public FeedLoadErrorListener(FeedFragment h) { host = h; }

    @Override
    public void onErrorResponse(VolleyError error) {
        host.shimmerContainer.setVisibility(View.GONE);
        host.progressAnimation.setVisibility(View.GONE);
        new AlertDialog.Builder(host.getContext())
                .setIcon(R.drawable.radius)
                .setTitle("Offer Lagbe")
                .setMessage(host.getString(R.string.Data_loaded_failed))
                .create()
                .show();
    }
}
