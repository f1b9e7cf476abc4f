/*
 * Volley error callback for requests made from the EmailVerification screen; it reports any
 * failure to the user as a toast shown on that activity.
 */
package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.EmailVerification;
import com.norritia.offerlagbe.R;

/**
 * Any network error shows a generic long toast. The error details are dropped.
 */
public final class AccountCreateErrorListener implements Response.ErrorListener {
    public final EmailVerification activity;

    public AccountCreateErrorListener(EmailVerification activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The text is read through the activity's own resources, so it follows the app's current
        // language.
        Toast.makeText(this.activity, this.activity.getString(R.string.Error_something_went_wrong), Toast.LENGTH_LONG).show();
    }
}
