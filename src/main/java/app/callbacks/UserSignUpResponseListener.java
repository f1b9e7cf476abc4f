/*
 * Handles the reply to the sign-up email code request for UserSignUp. On the exact text "Code sent
 * to Email" it shows a success toast and parks the name, email and password on the activity's
 * pending fields. It then opens the EmailVerification screen in user verification mode. Any other
 * reply shows an alert that includes the server's text.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.norritia.offerlagbe.EmailVerification;
import com.norritia.offerlagbe.R;
import com.norritia.offerlagbe.UserSignUp;

import androidx.appcompat.app.AlertDialog;

public final class UserSignUpResponseListener implements Response.Listener<String> {
    public final String email,password,fullName ;
    public final UserSignUp us;

    public UserSignUpResponseListener(UserSignUp us, String fullName,String email, String password) {
        this.us = us;
        this.email=email;
        this.password=password;
        this.fullName=fullName;
    }


    @Override
    public void onResponse(String response) {
        if (response.equals("Code sent to Email")) {
            Toast.makeText(us, us.getString(R.string.Verification_code_sent_success), Toast.LENGTH_LONG).show();
            us.sendCodeAnimation.setVisibility(View.GONE);
            Intent emailVerifier = new Intent(us, EmailVerification.class);
            emailVerifier.putExtra("User_Type", "USER_VERIFICATION");
            // The pending values are stored on the activity rather than as intent extras; only
            // User_Type travels in the intent.
            us.pendingEmail = email;
            us.pendingName = fullName;
            us.pendingPassword = password;
            us.startActivity(emailVerifier);
        } else {
            us.sendCodeAnimation.setVisibility(View.GONE);
            AlertDialog.Builder emailErrorAlert = new AlertDialog.Builder(us);
            emailErrorAlert.setIcon(R.drawable.radius);
            emailErrorAlert.setTitle("Offer Lagbe");
            StringBuilder inValidEmail = new StringBuilder().append(us.getString(R.string.Invalid_email_or)).append(" ").append(us.getString(R.string.Email_code_sending_failed));

            // The message is the two localized strings joined by a space, then a newline and the
            // raw reply, so a reply of "Mailer error" appears on its own line beneath them.
            String gainEmail = inValidEmail.append("\n").append(response).toString();
            emailErrorAlert.setMessage(gainEmail);
            emailErrorAlert.create().show();
        }

    }
}
