/*
 * Handles the text reply to the sign-up send-code request. A reply containing the code-sent phrase
 * hides the progress bar, records the email in SignUpActivity.pendingEmail and clears
 * UserSignUp.pendingEmail. It then opens EmailVerification with the form values as extras. Any
 * other reply shows an alert with a fixed failure message and the raw reply, hides the progress
 * bar and restores the button label.
 */
package app.callbacks;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.norritia.offerlagbe.EmailVerification;
import com.norritia.offerlagbe.R;
import com.norritia.offerlagbe.SignUpActivity;
import com.norritia.offerlagbe.UserSignUp;

import androidx.appcompat.app.AlertDialog;

public final class SignUpResponseListener implements Response.Listener<String> {

    public final SignUpActivity activity;

    public SignUpResponseListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // contains is used, so a reply with extra text around the phrase still counts as sent.
        boolean codeSent = response.contains("Code sent to Email");

        if (codeSent) {
            activity.createProgressBar.setVisibility(View.GONE);
            String successText = activity.getString(R.string.Verification_code_sent_success);
            Toast.makeText(activity, successText, Toast.LENGTH_LONG).show();
            // The values are read from the form when the reply arrives, so edits made while the
            // request ran are what get passed on.
            SignUpActivity.pendingEmail = activity.emailInput.getText().toString();
            // A user sign-up earlier in this process leaves pendingEmail set, which would send this
            // seller's code check and account through the user branch (VerifyCodeRequest, SignUpRequest).
            UserSignUp.pendingEmail = "";

            Intent intent = new Intent(activity, EmailVerification.class);
            intent.putExtra("Email__Verification", "EMAIL_VERIFICATION");
            intent.putExtra("USERNAME", activity.usernameInput.getText().toString());
            intent.putExtra("email", activity.emailInput.getText().toString());
            intent.putExtra("MOBILE", activity.mobileInput.getText().toString());
            intent.putExtra("NAME", activity.fullNameInput.getText().toString());
            intent.putExtra("LOCATION", activity.locationInput.getText().toString());
            // PASSWORD comes from the re-entered field, which matched passwordInput when
            // SignUpClickListener queued the request.
            intent.putExtra("PASSWORD", activity.rePasswordInput.getText().toString());

            // This activity is not finished, so Back from the verification screen returns to the
            // filled-in form.
            activity.startActivity(intent);
        } else {
            AlertDialog.Builder alert = new AlertDialog.Builder(activity);
            alert.setTitle("Offer Lagbe");
            alert.setIcon(R.drawable.radius);
            // concat joins the two localized strings with a space and puts the server's reply on
            // the next line, so the user sees that text verbatim.
            CharSequence message = TextUtils.concat(
                    new StringBuilder().append(activity.getString(R.string.Invalid_email_or))
                            .append(" ")
                            .append(activity.getString(R.string.Email_code_sending_failed)),
                    "\n",
                    response
            );
            alert.setMessage(message);
            alert.create().show();
            activity.createProgressBar.setVisibility(View.GONE);
            activity.createAccountButton.setText(activity.getString(R.string.Sign_up));
        }
    }
}
