/*
 * Handles a failed login request by stopping the progress indicator and telling the user that
 * something went wrong.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.Login_page;
import com.norritia.offerlagbe.R;

public final class LoginErrorListener implements Response.ErrorListener {
    public final Login_page loginPage;

    public LoginErrorListener(Login_page loginPage) {
        this.loginPage = loginPage;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The progress view is hidden before the dialog appears, so it does not keep spinning
        // behind it.
        loginPage.loginProgress.setVisibility(View.GONE);
        // The dialog's message comes from a string resource, and the Volley error's details are
        // never shown.
        new AlertDialog.Builder(loginPage)
                .setIcon(R.drawable.radius)
                .setTitle("Offer Lagbe")
                .setMessage(loginPage.getString(R.string.Something_went_wrong))
                .create()
                .show();
    }
}
