/*
 * Handles a failed forgot-password code request by showing a long generic toast on the activity.
 * No progress view is changed, and the error itself is not read.
 */
package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.ForgotEmailPick;
import com.norritia.offerlagbe.R;

public final class ForgotCodeErrorListener implements Response.ErrorListener {

    public final ForgotEmailPick activity;

    public ForgotCodeErrorListener(ForgotEmailPick activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The activity serves as both the toast's context and the source of the localized message.
        Toast.makeText(
                activity,
                activity.getString(R.string.Sorry_something_went_wrong),
                Toast.LENGTH_LONG
        ).show();
    }
}
