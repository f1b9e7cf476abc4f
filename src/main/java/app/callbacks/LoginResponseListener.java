package app.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;
import com.norritia.offerlagbe.AppQueue;
import com.google.firebase.messaging.FirebaseMessaging;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.Login_page;
import com.norritia.offerlagbe.MyFirebaseMessagingService;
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
        String status = (String) response;
        Login_page page = this.loginPage;
        if (status.equals("Active")) {
            page.loginProgress.setVisibility(8);
            Toast.makeText(page, "Login Sucess!", 1).show();
            SharedPreferences sharedPreferences = page.getSharedPreferences("myApp", 0);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("email", this.email);
            edit.putString("SHOP_TYPE", "");
            edit.apply();
            String fcmToken = page.getSharedPreferences("my_prefs", 0).getString("fcm_token", "");
            if (fcmToken != null && !fcmToken.isEmpty()) {
                String email = this.email;
                int notificationId = MyFirebaseMessagingService.NOTIFICATION_ID;
                AppQueue.of(page).add(new TokenUpdateRequest(new TokenUpdateResponseListener(page, fcmToken), new TokenErrorListener(page), fcmToken, email));
                FirebaseMessaging instance;
                synchronized (FirebaseMessaging.class) {
                    instance = FirebaseMessaging.getInstance();
                }

                instance.getToken().addOnCompleteListener(new SwitchCallback(15));
            }
            page.startActivity(new Intent(page, DeshBord.class));
            page.finish();
        } else if (status.equals("BANNED")) {
            page.wrongPassText.setText(page.getString(R.string.Account_banned));
            page.contactUsText.setVisibility(0);
            page.loginProgress.setVisibility(8);
            page.contactUsText.setOnClickListener(new ScreenNavigationClickListener(9, this));
        } else if (status.equals("Delete_AC")) {
            page.wrongPassText.setText(page.getString(R.string.Account_deleted));
            page.loginProgress.setVisibility(8);
        } else {
            page.loginProgress.setVisibility(8);
            page.wrongPassText.setText(page.getString(R.string.Wrong_email_or_password));
        }
    }
}
