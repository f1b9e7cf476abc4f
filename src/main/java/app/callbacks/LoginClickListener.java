/*
 * Click handler for the login page, with behaviour picked by kind. Kind 0 opens the forgot-email
 * screen, kind 1 validates the two input fields and queues a Volley login request, and any other
 * value shows an account-type chooser dialog. The login path works directly on the page's progress
 * animation and input fields. Its result goes to LoginResponseListener, which also receives the
 * email, or to LoginErrorListener.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.norritia.offerlagbe.AppQueue;
import com.norritia.offerlagbe.ForgotEmailPick;
import com.norritia.offerlagbe.Login_page;
import com.norritia.offerlagbe.R;
import app.listeners.ScreenNavigationClickListener;


public final class LoginClickListener implements View.OnClickListener {

    public final int kind;

    public final Login_page loginPage;

    public LoginClickListener(Login_page loginPage, int kind) {
        this.kind = kind;
        this.loginPage = loginPage;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                loginPage.startActivity(new Intent(loginPage, ForgotEmailPick.class));
                return;
            case 1:
                // Progress is shown before validation, so each failed check must hide it again
                // before returning. On the request path this method leaves it visible.
                loginPage.loginProgress.setVisibility(View.VISIBLE);
                loginPage.loginProgress.playAnimation();
                // Email is checked first and the method returns at once, so when both fields are
                // empty only the email field shows an error. Input is not trimmed, so a field
                // holding only spaces passes.
                if (loginPage.emailInput.length() <= 0) {
                    loginPage.emailInput.setError(loginPage.getString(R.string.Please_enter_your_email));
                    loginPage.loginProgress.setVisibility(View.GONE);
                    return;
                }
                if (loginPage.passwordInput.length() <= 0) {
                    loginPage.passwordInput.setError(loginPage.getString(R.string.Please_enter_your_password));
                    loginPage.loginProgress.setVisibility(View.GONE);
                    return;
                }
                String loginEmail = loginPage.emailInput.getText().toString();
                String password = loginPage.passwordInput.getText().toString();
                // A second tap while the first request is pending sends a second login.
                RequestQueue requestQueue = AppQueue.of(loginPage);
                LoginResponseListener responseListener = new LoginResponseListener(loginPage, loginEmail);
                LoginErrorListener errorListener = new LoginErrorListener(loginPage);
                requestQueue.add(new LoginRequest(responseListener, errorListener, loginEmail, password));
                return;
            default:
                AlertDialog.Builder builder = new AlertDialog.Builder(loginPage);

                View customView = loginPage.getLayoutInflater().inflate(R.layout.account_type, null);

                TextView sellerBtn = customView.findViewById(R.id.Sellerbtn);
                TextView userBtn = customView.findViewById(R.id.Userbtn);

                builder.setView(customView);
                Dialog dialog = builder.create();

                // The dialog is created before the listeners are attached so that the user
                // button's MultiActionClickListener (kind 5) can hold it. The seller button gets a
                // ScreenNavigationClickListener with kind 8 and no reference to the dialog.
                userBtn.setOnClickListener(new MultiActionClickListener(5, this , dialog));
                sellerBtn.setOnClickListener(new ScreenNavigationClickListener(8 , this));


                dialog.show();
        }
    }
}
