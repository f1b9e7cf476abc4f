package app.callbacks;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.android.gms.internal.ads.sb1;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.GuestProfile;
import com.norritia.offerlagbe.MyFirebaseMessagingService;
import com.norritia.offerlagbe.R;

/**
 * Handles notify and unnotify replies. The two notify replies are matched with contains, the two
 * unnotify replies only by exact equality.
 */
public final class NotifyResponseListener2 implements Response.Listener {
    public final GuestProfile activity;
    public final String userEmail;
    public final String viewerId;

    public NotifyResponseListener2(GuestProfile activity, String userEmail, String viewerId) {
        this.activity = activity;
        this.userEmail = userEmail;
        this.viewerId = viewerId;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        // Hidden before branching, so the spinner goes away whatever the reply is.
        activity.progressBar.setVisibility(View.GONE);
        if (response.contains("Notifis Sucess")) {
            sb1.n(activity, R.string.Notified_success, activity, Toast.LENGTH_LONG);
            activity.notifyButton.setText(activity.getString(R.string.Notified));
            activity.notifyButton.setBackgroundColor(activity.getColor(R.color.black));
            // The push is skipped while DeshBord.adManager is null. That field is set only once a
            // profile response has been parsed.
            if (DeshBord.adManager != null) {
                String message = ((String) DeshBord.adManager.d) + " notified your profile";
                MyFirebaseMessagingService.postRequest(activity, userEmail, "New Notifiers\ud83c\udf89", message);
            }
            // Reloads the clicked profile so the screen reflects the new notify state.
            activity.loadClickedProfile(viewerId);
            MediaPlayer.create(activity, R.raw.notify_button_click).start();
        } else if (response.contains("Notifis Failed")) {
            sb1.n(activity, R.string.Notified_failed, activity, Toast.LENGTH_LONG);
        } else if (response.equals("Unnotified")) {
            sb1.n(activity, R.string.Unnotified, activity, Toast.LENGTH_LONG);
            activity.notifyButton.setText(activity.getString(R.string.Notify_Me));
            activity.loadClickedProfile(viewerId);
        } else if (response.equals("Unnotified failed")) {
            sb1.n(activity, R.string.Unnotified_failed, activity, Toast.LENGTH_LONG);
        } else {
            sb1.n(activity, R.string.Something_went_wrong, activity, Toast.LENGTH_LONG);
        }
    }
}
