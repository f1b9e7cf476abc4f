/*
 * Handles the server's reply to a notify or unnotify tap on a guest profile. The reply text
 * decides which toast is shown and whether the button and profile are updated. A successful notify
 * also sends a push to the viewed user, reloads the profile and plays a click sound.
 */
package app.callbacks;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.GuestProfile;
import com.norritia.offerlagbe.MyFirebaseMessagingService;
import com.norritia.offerlagbe.R;

public final class GuestNotifyResponseListener implements Response.Listener {
    public final GuestProfile activity;
    public final String userEmail;
    public final String viewerId;

    public GuestNotifyResponseListener(GuestProfile activity, String userEmail, String viewerId) {
        this.activity = activity;
        this.userEmail = userEmail;
        this.viewerId = viewerId;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        // The loading indicator is hidden for every reply before any branch runs, including
        // unrecognised ones.
        activity.notifiedBtnLoading.setVisibility(View.GONE);
        // The success and failure replies are matched as substrings and are checked first. The two
        // unnotify replies must match exactly, so "Unnotified" and "Unnotified failed" never catch
        // each other.
        if (response.contains("Notifis Sucess")) {
            Toast.makeText(activity, activity.getString(R.string.Notified_success), Toast.LENGTH_LONG).show();
            activity.NotifyBtn.setText(activity.getString(R.string.Notified));
            activity.NotifyBtn.setBackgroundColor(activity.getColor(R.color.black));
            // The push is skipped while DeshBord.userProfile is null. That field is set only once a
            // profile response has been parsed.
            if (DeshBord.userProfile != null) {
                String message = DeshBord.userProfile.name + " notified your profile";
                // The push is addressed to userEmail, the viewed user, and its text uses the
                // viewer's own profile name.
                MyFirebaseMessagingService.postRequest(activity, userEmail, "New Notifiers\ud83c\udf89", message);
            }
            // Reloads the profile for viewerId so the screen shows data fetched after the change.
            activity.loadClickedProfile(viewerId);
            MediaPlayer player = MediaPlayer.create(activity, R.raw.notify_button_click);
            // Each success creates its own player, and the completion callback releases it, so
            // players do not pile up across taps.
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        } else if (response.contains("Notifis Failed")) {
            Toast.makeText(activity, activity.getString(R.string.Notified_failed), Toast.LENGTH_LONG).show();
        } else if (response.equals("Unnotified")) {
            Toast.makeText(activity, activity.getString(R.string.Unnotified), Toast.LENGTH_LONG).show();
            // Unnotify resets the button label and reloads the profile, but it sends no push and
            // plays no sound.
            activity.NotifyBtn.setText(activity.getString(R.string.Notify_Me));
            activity.loadClickedProfile(viewerId);
        } else if (response.equals("Unnotified failed")) {
            Toast.makeText(activity, activity.getString(R.string.Unnotified_failed), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.Something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }
}
