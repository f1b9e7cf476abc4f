/*
 * Handles the server's reply to an account status update from the settings screen. An exact
 * failure reply shows a retry toast. An exact success reply shows a success toast and, when a user
 * is signed in, sends a push message that greets the user by name and includes the new status. Any
 * other reply does nothing.
 */
package app.callbacks;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.MyFirebaseMessagingService;
import com.norritia.offerlagbe.R;


public final class AccountStatusListener implements Response.Listener {
    /**
     * Screen that receives the toasts and supplies the context and strings.
     */
    public final SettingsFragment fragment;
    /**
     * Status value placed in the notification text, such as the status the user just chose.
     */
    public final String status;
    public AccountStatusListener(SettingsFragment settingsFragment, String status) {
        this.fragment = settingsFragment;
        this.status = status;
    }
    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        String response = (String) obj;
        SettingsFragment settingsFragment = this.fragment;
        // Both checks use exact equality, so a reply with extra whitespace or other text falls
        // through silently.
        if (response.equals("Updated Failed")) {
            Toast.makeText(settingsFragment.getContext(), "Please, " + settingsFragment.getString(R.string.Retry), Toast.LENGTH_LONG).show();
            return;
        }
        if (response.equals("Sucessfully Updated")) {
            Toast.makeText(settingsFragment.getContext(), settingsFragment.getString(R.string.Success), Toast.LENGTH_LONG).show();
            // The saved push token is read from the private preferences file. If no token was
            // saved, an empty string is sent as the token.
            String deviceToken = settingsFragment.getContext().getSharedPreferences("my_prefs", Context.MODE_PRIVATE).getString("fcm_token", "");
            // The static signed-in profile may be null. In that case the success toast still shows
            // but no push message is sent.
            if (DeshBord.userProfile != null) {
                MyFirebaseMessagingService.postRequest(settingsFragment.getContext(), deviceToken, "Account Status Update", new StringBuilder("Hellow , ").append(DeshBord.userProfile.name).append(" \ud83d\udc9a\ud83d\udc9a\nYour current account status is: ").append(this.status).append(" \ud83d\ude42").toString());
            }
        }
    }
}
