/*
 * Reads the reply to an email lookup in the forgot-email flow. On "Email found" it queues an
 * EmailCodeVerificationRequest for the same email, handled by EmailCodeResponseListener and
 * ForgotCodeErrorListener. Other known replies get their own toast and anything else the generic
 * one. Every branch hides pick's progress bar.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.norritia.offerlagbe.AppQueue;
import com.norritia.offerlagbe.ForgotEmailPick;
import com.norritia.offerlagbe.R;

public final class EmailCheckResponseListener implements Response.Listener<String> {

    private final ForgotEmailPick pick;
    private final String          email;

    public EmailCheckResponseListener(ForgotEmailPick pick, String email) {
        this.pick  = pick;
        this.email = email;
    }

    @Override
    public void onResponse(String response) {
        // Markers are matched with contains, so extra text around them still counts; "Email not
        // found" does not contain "Email found", so the order of the checks does not change the
        // result.
        if (response.contains("Email found")) {
            RequestQueue queue = AppQueue.of(pick.getApplicationContext());
            queue.add(new EmailCodeVerificationRequest(
                    new EmailCodeResponseListener(pick, email),
                    new ForgotCodeErrorListener(pick),
                    email));
            // The queue runs the request asynchronously, so the bar is hidden before the code
            // request finishes.
            pick.progressBar.setVisibility(View.GONE);
        } else if (response.contains("Email not found")) {
            Toast.makeText(pick, pick.getString(R.string.Sorry_account_not_found), Toast.LENGTH_LONG).show();
            pick.progressBar.setVisibility(View.GONE);
        } else if (response.contains("Server Connection Failed!")) {
            Toast.makeText(pick, "!" + pick.getString(R.string.Server_connection_failed), Toast.LENGTH_LONG).show();
            pick.progressBar.setVisibility(View.GONE);
        } else {
            Toast.makeText(pick, pick.getString(R.string.Something_went_wrong), Toast.LENGTH_LONG).show();
            pick.progressBar.setVisibility(View.GONE);
        }
    }
}
