/*
 * Handles a failed sign-up code request by hiding the send-code animation and showing the
 * VolleyError's own message in a long toast instead of a localized string.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.UserSignUp;

public final class UserSignUpErrorListener implements Response.ErrorListener {
    public final UserSignUp activity;

    public UserSignUpErrorListener(UserSignUp activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.sendCodeAnimation.setVisibility(View.GONE);
        // The toast text is whatever getMessage returns for this error, so it varies with the kind
        // of failure.
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
