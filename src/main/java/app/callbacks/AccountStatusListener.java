package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.MyFirebaseMessagingService;
import com.norritia.offerlagbe.R;

import strings.StringFormatter;

/**
 * Handles the account-status update reply. Only the exact success text triggers a toast and a push
 * notification carrying the new status, and unmatched replies are ignored.
 */
public final class AccountStatusListener implements Response.Listener {
    public final SettingsFragment fragment;
    public final String status;
    public AccountStatusListener(SettingsFragment settingsFragment, String str) {
        this.fragment = settingsFragment;
        this.status = str;
    }
    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        String response = (String) obj;
        SettingsFragment settingsFragment = this.fragment;
        if (response.equals("Updated Failed")) {
            Toast.makeText(settingsFragment.i(), "Please, " + settingsFragment.l(R.string.Retry), 1).show();
            return;
        }
        if (response.equals("Sucessfully Updated")) {
            Toast.makeText(settingsFragment.i(), settingsFragment.l(R.string.Success), 1).show();
            // The token falls back to empty when none was stored and is passed on unchanged.
            String deviceToken = settingsFragment.i().getSharedPreferences("my_prefs", 0).getString("fcm_token", "");
            // The greeting uses the session name, so the notification is sent only while a session
            // object exists.
            if (DeshBord.adManager != null) {
                MyFirebaseMessagingService.postRequest(settingsFragment.i(), deviceToken, "Account Status Update", StringFormatter.format(new StringBuilder("Hellow , ").append((String) DeshBord.adManager.d).append(" \ud83d\udc9a\ud83d\udc9a\nYour current account status is: "), this.status, " \ud83d\ude42"));
            }
        }
    }
}
