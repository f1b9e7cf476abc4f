/*
 * Handles the server's plain-text reply to an account-deletion request made from SettingsFragment,
 * and turns each known reply into a UI outcome. On success it shows a toast, may push a
 * notification to this device's stored FCM token, clears the saved email, opens Login_page and
 * finishes the current activity. A password mismatch shows the inline status text instead, and any
 * other reply shows a failure toast. The progress bar is hidden in every branch.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.Login_page;
import com.norritia.offerlagbe.MyFirebaseMessagingService;
import com.norritia.offerlagbe.R;

public final class AccountDeleteListener implements Response.Listener {
    public final SettingsFragment fragment;
    public final TextView statusText;
    public final ProgressBar progressBar;

    public AccountDeleteListener(SettingsFragment fragment, ProgressBar progressBar, TextView statusText) {
        this.fragment = fragment;
        this.progressBar = progressBar;
        this.statusText = statusText;
    }

    @Override
    public final void onResponse(Object object) {
        // The cast assumes the request delivers a String, and equals matches these literals
        // character for character, so any other wording falls through to the failure toast.
        String response = (String) object;
        if (response.equals("Sucessfully Updated")) {
            Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.AC_delete_in_process), Toast.LENGTH_LONG).show();
            this.progressBar.setVisibility(View.GONE);
            // When no token was stored, this yields an empty string, and the notification below is
            // still posted with it.
            String deviceFcm = this.fragment.getContext().getSharedPreferences("my_prefs", Context.MODE_PRIVATE).getString("fcm_token", "");
            // The push is skipped when no user profile is loaded, but the sign-out steps below
            // still run.
            if (DeshBord.userProfile != null) {
                MyFirebaseMessagingService.postRequest(this.fragment.getContext(), deviceFcm, "Account Delation\uD83D\uDE12", "Assalamu Alaikum " + DeshBord.userProfile.name + "\nYour account will be deleted within 30 days.");
            }
            // The "email" key lives in the "myApp" preferences, a different file from "my_prefs"
            // read above. apply writes it asynchronously before Login_page is started.
            SharedPreferences.Editor editor = this.fragment.getActivity().getSharedPreferences("myApp", Context.MODE_PRIVATE).edit();
            editor.putString("email", null);
            editor.apply();
            this.fragment.startActivity(new Intent(this.fragment.getContext(), Login_page.class));
            this.fragment.getActivity().finish();
        } else if (response.equals("Password not match")) {
            this.statusText.setVisibility(View.VISIBLE);
            this.statusText.setText(this.fragment.getString(R.string.Password_not_match));
            this.progressBar.setVisibility(View.GONE);
        } else {
            Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.AC_delete_failed), Toast.LENGTH_LONG).show();
            this.progressBar.setVisibility(View.GONE);
        }
    }
}
