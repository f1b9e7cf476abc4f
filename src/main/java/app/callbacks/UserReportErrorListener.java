/*
 * When the user report request fails, hides the FeedFragment's shimmer placeholder and shows an
 * alert that the report is missing. The alert has no buttons and is closed with back or a tap
 * outside.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.R;

public final class UserReportErrorListener implements Response.ErrorListener{


    public final FeedFragment owner;

    public UserReportErrorListener(FeedFragment feedFragment){
        this.owner = feedFragment;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        // The placeholder is hidden before the alert so loading does not seem to continue.
        owner.shimmerContainer.setVisibility(View.GONE);
        new AlertDialog.Builder(owner.getContext())
                .setTitle("Offer Lagbe")
                .setIcon(R.drawable.radius)
                .setMessage(owner.getString(R.string.User_report_missing))
                .create().show();
    }
}
