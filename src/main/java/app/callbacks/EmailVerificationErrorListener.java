/*
 * Volley error callback for the code verification screen: it stops the progress indicator and
 * reports the failure in a dialog built on that screen.
 */
package app.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.EmailVerification;
import com.norritia.offerlagbe.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Hides the loading view and shows a failure dialog when the code verification request fails.
 */
public final class EmailVerificationErrorListener implements Response.ErrorListener {


    /**
     * The screen supplies the progress view to hide and the Context used for the dialog and for
     * string lookups.
     */
    public final EmailVerification emailVerification;

    public EmailVerificationErrorListener(EmailVerification emailVerification) {
        this.emailVerification = emailVerification;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        emailVerification.verifyProgress.setVisibility(View.GONE);
        MaterialAlertDialogBuilder alertBuilder = new MaterialAlertDialogBuilder(emailVerification);
        alertBuilder.setIcon(R.drawable.radius);
        alertBuilder.setTitle("Offer Lagbe");
        // The fixed English prefix is joined to the localized resource text, so both appear in the
        // message.
        alertBuilder.setMessage("Email verification failed!!" + emailVerification.getString(R.string.Email_verification_failed));
        alertBuilder.show();
    }
}
