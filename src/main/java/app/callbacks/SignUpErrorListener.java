/*
 * When a sign-up request fails, toasts the VolleyError message, hides the progress bar and sets
 * the create button's text back to the Sign_up string.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.R;
import com.norritia.offerlagbe.SignUpActivity;

public final class SignUpErrorListener implements Response.ErrorListener {

    private final SignUpActivity activity;

    public SignUpErrorListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_LONG).show();
        activity.createProgressBar.setVisibility(View.GONE);
        activity.createAccountButton.setText(activity.getString(R.string.Sign_up));
    }
}
