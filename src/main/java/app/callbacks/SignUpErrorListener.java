package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.SignUpActivity;

public final class SignUpErrorListener implements Response.ErrorListener {

    private final SignUpActivity activity;

    public SignUpErrorListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Shows Volley's own error message rather than a localized string, so its wording depends
        // on the failure.
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
