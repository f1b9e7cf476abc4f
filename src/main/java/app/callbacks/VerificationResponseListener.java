/*
 * Handles the text reply to an email code check on EmailVerification. The progress indicator is
 * hidden first, whatever the reply. A reply containing the success phrase stores the email in the
 * static EmailVerification.pendingEmail, opens ForgotPassword and finishes the verification screen
 * so Back skips it. Anything else shows an alert asking for another code request.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.android.volley.Response;
import com.norritia.offerlagbe.EmailVerification;
import com.norritia.offerlagbe.ForgotPassword;
import com.norritia.offerlagbe.R;

import androidx.appcompat.app.AlertDialog;

public final class VerificationResponseListener implements Response.Listener<String> {

    public final EmailVerification verificationActivity;
    public final String email;

    public VerificationResponseListener(EmailVerification verificationActivity, String email) {
        this.verificationActivity = verificationActivity;
        this.email = email;
    }

    @Override
    public void onResponse(String response) {
        verificationActivity.verifyProgress.setVisibility(View.GONE);
        if (response.contains("Verification successful")) {
            // The email is stored before startActivity, so it is already set when ForgotPassword
            // starts.
            EmailVerification.pendingEmail = email;
            Intent intent = new Intent(verificationActivity, ForgotPassword.class);
            verificationActivity.startActivity(intent);
            verificationActivity.finish();
        } else {
            AlertDialog.Builder alert = new AlertDialog.Builder(verificationActivity);
            alert.setIcon(R.drawable.radius);
            alert.setTitle("Offer Lagbe");
            alert.setMessage(verificationActivity.getString(R.string.Please_try_another_code_request));
            alert.show();
        }
    }
}
