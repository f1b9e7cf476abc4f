/*
 * Handles the reply to a request that resends the email verification code. On "Code sent to Email"
 * it hides the error text and restarts the owner's three-minute countdown. Any other reply shows
 * an alert with two explanations and then the server's text.
 */
package app.callbacks;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.norritia.offerlagbe.EmailVerification;
import com.norritia.offerlagbe.R;

public final class ResendSuccessListener implements Response.Listener {

    public final EmailVerification owner;

    public final TextView txtErrorMsg;

    public ResendSuccessListener(EmailVerification emailVerification,TextView errorTxt) {
        this.owner = emailVerification;
        this.txtErrorMsg = errorTxt;

    }

    @Override
    public void onResponse(Object response) {

        String serverResponse = (String) response;

        if(serverResponse.equals("Code sent to Email")){

            txtErrorMsg.setVisibility(View.GONE);
            owner.timeoutMillis = 180000L; // 3 minutes in milliseconds
            // The old timer is stopped before being replaced, so two countdowns never run at once.
            if (owner.countDownTimer != null) {
                owner.countDownTimer.cancel();
            }

            owner.timeoutMillis = 180000L;
            // CountDownTimer.start returns the timer itself, so the owner keeps a handle it can
            // cancel on the next resend.
            owner.countDownTimer = new VerificationCountDownTimer(owner, owner.timeoutMillis).start();
        }
        else{
            AlertDialog.Builder al = new AlertDialog.Builder(owner);
            al.setTitle("Offer Lagbe");
            al.setIcon(R.drawable.radius);
            // The message reads as the two strings joined by a space, then the raw reply on a new
            // line.
            al.setMessage(new StringBuilder().append(owner.getString(R.string.Invalid_email_or))
                    .append(" ")
                    .append(owner.getString(R.string.Email_code_sending_failed)).append("\n").append(serverResponse));
            al.create().show();
        }

    }
}
