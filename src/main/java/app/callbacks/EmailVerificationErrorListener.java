package app.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.EmailVerification;
import com.norritia.offerlagbe.R;

import a5.a_2;
import i.b_2;

/**
 * Hides the loading view and shows a failure dialog when the code verification request fails.
 */
public final class EmailVerificationErrorListener implements Response.ErrorListener {


    public final EmailVerification emailVerification;

    public EmailVerificationErrorListener(EmailVerification emailVerification) {
        this.emailVerification = emailVerification;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Hide the loading view first so it does not stay visible behind the failure dialog.
        emailVerification.loadingView.setVisibility(View.GONE);
        a_2 alertBuilder = new a_2(emailVerification);
        b_2 alertParams = (b_2) alertBuilder.s;
        alertParams.c = R.drawable.radius;
        alertParams.e = "Offer Lagbe";
        // The fixed English text is followed directly by the localized string, with no separator
        // between them.
        alertParams.g = "Email verification failed!!" + emailVerification.getString(R.string.Email_verification_failed);
        alertBuilder.g();
    }
}
