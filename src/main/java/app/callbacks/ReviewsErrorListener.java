/*
 * On a failed reviews request for a ProfileFragment, shows a titled alert saying the reviews could
 * not be loaded; the list and views already on screen are left unchanged.
 */
package app.callbacks;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.R;

public final class ReviewsErrorListener implements Response.ErrorListener {
    public final ProfileFragment host;

    public ReviewsErrorListener(ProfileFragment host) {
        this.host = host;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        new AlertDialog.Builder(host.getContext())
                .setTitle("Offer Lagbe")
                .setIcon(R.drawable.radius)
                .setMessage(host.getString(R.string.Failed_to_load_reviews))
                .create().show();
    }
}
