/*
 * Click handler for the email-pick screen. Action 0 shows the progress bar, checks the email field
 * and queues an EmailLookupRequest answered by EmailCheckResponseListener or
 * ForgotEmailErrorListener, which hide the bar again. Any other action opens Login_page.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.android.volley.RequestQueue;
import com.norritia.offerlagbe.AppQueue;
import com.norritia.offerlagbe.ForgotEmailPick;
import com.norritia.offerlagbe.Login_page;
import com.norritia.offerlagbe.R;

public final class ForgotEmailClickListener implements View.OnClickListener {

    private final ForgotEmailPick pick;
    private final int action;

    // 0 checks the entered email, any other value opens the login page
    public ForgotEmailClickListener(ForgotEmailPick pick, int action) {
        this.pick = pick;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (action == 0) {
            pick.progressBar.setVisibility(View.VISIBLE);
            // Blank input is caught here and the bar is hidden at once, because no listener will
            // run to hide it.
            if (pick.emailInput.getText().toString().trim().isEmpty()) {
                pick.emailInput.setError(pick.getString(R.string.Please_enter_your_email));
                pick.progressBar.setVisibility(View.GONE);
            } else {
                // The email is sent untrimmed, so any spaces around a non-blank entry reach the
                // lookup.
                String email = pick.emailInput.getText().toString();
                RequestQueue requestQueue = AppQueue.of(pick);
                EmailLookupRequest emailLookupRequest = new EmailLookupRequest(new EmailCheckResponseListener(pick, email), new ForgotEmailErrorListener(pick), email);
                requestQueue.add(emailLookupRequest);
            }
        } else {
            Intent intent = new Intent(pick, Login_page.class);
            pick.startActivity(intent);
        }
    }
}
