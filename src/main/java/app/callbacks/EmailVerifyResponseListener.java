/*
 * Handles the server's text reply to account creation on the email verification screen, matching
 * it exactly against known strings. Success saves the pending sign-up email in the "myApp"
 * preferences and opens the login screen. An existing email opens a dialog, user-account replies
 * show a toast, and any other reply is shown as is. Every branch except user-account success hides
 * emailProgress.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.norritia.offerlagbe.EmailVerification;
import com.norritia.offerlagbe.Login_page;
import com.norritia.offerlagbe.R;
import com.norritia.offerlagbe.SignUpActivity;

public final class EmailVerifyResponseListener implements com.android.volley.Response.Listener {
    public final EmailVerification verification;

    public EmailVerifyResponseListener(EmailVerification emailVerification) {
        this.verification = emailVerification;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        String str = (String) obj;
        boolean created = str.equals("Account Create Success!!");
        EmailVerification emailVerification = this.verification;
        if (created) {
            emailVerification.emailProgress.setVisibility(View.GONE);
            SharedPreferences.Editor edit = emailVerification.getSharedPreferences("myApp", Context.MODE_PRIVATE).edit();
            // The saved email comes from the static SignUpActivity.pendingEmail, not from this
            // screen, so that field must already hold the address when this reply arrives.
            edit.putString("email", SignUpActivity.pendingEmail);
            edit.apply();
            Toast.makeText(emailVerification, emailVerification.getString(R.string.Account_Created), Toast.LENGTH_LONG).show();
            emailVerification.startActivity(new Intent(emailVerification, Login_page.class));
            // Calling finish() after startActivity takes this screen off the back stack, so Back
            // from the login screen does not return here.
            emailVerification.finish();
            return;
        }
        if (str.equals("Email Alredy Exists")) {
            emailVerification.emailProgress.setVisibility(View.GONE);
            // The positive button hands control to DialogActionClickListener with action 1 and
            // this listener. Cancel has no listener and only dismisses the dialog.
            new AlertDialog.Builder(emailVerification).setIcon(R.drawable.radius).setTitle("Offer Lagbe").setMessage(emailVerification.getString(R.string.Already_Have_Account)).setPositiveButton(emailVerification.getString(R.string.Forgotten_Password), new DialogActionClickListener(1, this)).setNegativeButton("Cancel", null).create().show();
            return;
        }
        // A user account created closes this screen, so emailProgress is left as it was.
        if (str.equals("User ac create sucess")) {
            Toast.makeText(emailVerification, emailVerification.getString(R.string.User_success), Toast.LENGTH_LONG).show();
            emailVerification.startActivity(new Intent(emailVerification, Login_page.class));
            emailVerification.finish();
        } else if (str.equals("User ac failed")) {
            emailVerification.emailProgress.setVisibility(View.GONE);
            Toast.makeText(emailVerification, emailVerification.getString(R.string.User_failed), Toast.LENGTH_LONG).show();
        } else {
            emailVerification.emailProgress.setVisibility(View.GONE);
            Toast.makeText(emailVerification, str, Toast.LENGTH_LONG).show();
        }
    }
}
