/*
 * Handles the server's reply to an email verification code. It hides the progress view first. A
 * reply containing "Verification successful" opens a non-cancelable dialog whose create-account
 * button is handled by DialogActionClickListener in mode 2. Any other reply shows a dialog asking
 * for another code, with the raw reply appended.
 */
package app.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.norritia.offerlagbe.EmailVerification;
import com.norritia.offerlagbe.R;

import androidx.appcompat.app.AlertDialog;

public final class SignUpCodeResponseListener
        implements Response.Listener {

    public final EmailVerification activity;

    public SignUpCodeResponseListener(EmailVerification activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        // The response must be a String, or the cast throws.
        String getResponse = (String) response;
        activity.verifyProgress.setVisibility(View.GONE);
        if (getResponse.contains("Verification successful")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Offer Lagbe");
            builder.setIcon(R.drawable.radius);
            builder.setMessage(activity.getString(R.string.Email_verification_success));
            builder.setCancelable(false);
            String s= activity.getString(R.string.Create_ac);
            DialogActionClickListener dialogListener =
                    new DialogActionClickListener(2,this);
            builder.setPositiveButton(s, dialogListener);
            builder.show();
        }else{
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setIcon(R.drawable.radius);
            builder.setTitle("Offer Lagbe");
            // The server's reply text is shown on a new line after the message, so the user sees
            // why the check failed.
            builder.setMessage(activity.getString(R.string.Please_try_another_code_request)+".!!"+"\n" + getResponse.toString());
            builder.setPositiveButton(""+ activity.getString(R.string.Ok), null);
            builder.show();
        }
    }
}
