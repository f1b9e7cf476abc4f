/*
 * Handles the server's reply to a forgot-password code request. On an exact success reply it shows
 * a toast, stores the chosen email in the static ForgotEmailPick.selectedEmail and opens
 * EmailVerification. Any other reply shows a dialog saying the email is invalid or the send
 * failed.
 */
package app.callbacks;

import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import com.android.volley.Response;
import com.norritia.offerlagbe.EmailVerification;
import com.norritia.offerlagbe.ForgotEmailPick;
import com.norritia.offerlagbe.R;

public final class EmailCodeResponseListener implements Response.Listener {

    public final ForgotEmailPick activity;
    public final String email;

    public EmailCodeResponseListener(ForgotEmailPick activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public final void onResponse(Object obj) {
        // Trimmed first, so leading or trailing whitespace or a newline around the reply still
        // matches the exact equals check below.
        String response = ((String) obj).trim();
        if (response.equals("Code sent to Email")) {
            Toast.makeText(activity, activity.getString(R.string.Verification_code_sent_success), Toast.LENGTH_LONG).show();
            // Stored in a static field before the next screen starts, because the email is not
            // passed as an intent extra.
            ForgotEmailPick.selectedEmail = email;
            activity.startActivity(new Intent(activity, EmailVerification.class));
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Offer Lagbe");
            builder.setIcon(R.drawable.radius);
            // The two localized strings are joined with a comma and a newline into one message.
            builder.setMessage(activity.getString(R.string.Invalid_email_or) + ", \n" + activity.getString(R.string.Email_code_sending_failed));
            builder.create().show();
        }
    }
}
