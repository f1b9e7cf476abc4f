/*
 * Handles the server's login-status reply for one email address. An "Active" reply stores the
 * session, pushes any saved push-notification token and moves to the dashboard. "BANNED" and
 * "Delete_AC" replies, and any other text, show an error on the login page. Status strings are
 * matched exactly, including case.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.norritia.offerlagbe.AppQueue;
import com.google.firebase.messaging.FirebaseMessaging;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.Login_page;
import com.norritia.offerlagbe.R;

import app.motion.SwitchCallback;
import app.listeners.ScreenNavigationClickListener;

public final class LoginResponseListener implements Response.Listener {
    public final Login_page loginPage;
    public final String email;

    public LoginResponseListener(Login_page loginPage, String email) {
        this.loginPage = loginPage;
        this.email = email;
    }

    @Override
    public void onResponse(Object response) {
        // Volley delivers the body as Object; this listener treats it as a plain String status.
        String status = (String) response;
        if (status.equals("Active")) {
            loginPage.loginProgress.setVisibility(View.GONE);
            Toast.makeText(loginPage, "Login Sucess!", Toast.LENGTH_LONG).show();
            SharedPreferences sharedPreferences = loginPage.getSharedPreferences("myApp", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("email", this.email);
            // SHOP_TYPE is reset to an empty string on each successful login so no value from an
            // earlier session remains.
            edit.putString("SHOP_TYPE", "");
            edit.apply();
            String fcmToken = loginPage.getSharedPreferences("my_prefs", Context.MODE_PRIVATE).getString("fcm_token", "");
            // The token update runs only when an earlier token was saved under "fcm_token";
            // otherwise neither the request nor the token fetch happens.
            if (fcmToken != null && !fcmToken.isEmpty()) {
                AppQueue.of(loginPage).add(new TokenUpdateRequest(new TokenUpdateResponseListener(loginPage, fcmToken), new TokenErrorListener(loginPage), fcmToken, email));
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new SwitchCallback(15));
            }
            loginPage.startActivity(new Intent(loginPage, DeshBord.class));
            // Finishing the login activity removes it from the back stack, so Back from the
            // dashboard does not return here.
            loginPage.finish();
        } else if (status.equals("BANNED")) {
            loginPage.wrongPassText.setText(loginPage.getString(R.string.Account_banned));
            loginPage.contactUsText.setVisibility(View.VISIBLE);
            loginPage.loginProgress.setVisibility(View.GONE);
            // The contact link is wired only for banned accounts, with this listener passed along
            // as mode 9's context.
            loginPage.contactUsText.setOnClickListener(new ScreenNavigationClickListener(9, this));
        } else if (status.equals("Delete_AC")) {
            loginPage.wrongPassText.setText(loginPage.getString(R.string.Account_deleted));
            loginPage.loginProgress.setVisibility(View.GONE);
        } else {
            loginPage.loginProgress.setVisibility(View.GONE);
            loginPage.wrongPassText.setText(loginPage.getString(R.string.Wrong_email_or_password));
        }
    }
}
