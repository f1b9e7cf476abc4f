package app.callbacks;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import com.android.volley.Response;
import com.google.android.gms.internal.ads.sb1;
import com.norritia.offerlagbe.R;

import colors.ColorResolver;

/**
 * Handles the server's text reply to notify and unnotify requests on a profile.
 */
public final class NotifyResponseListener implements Response.Listener<String> {

    public final ProfileFragment fragment;

    public NotifyResponseListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        ProfileFragment fragment = this.fragment;
        // The loading indicator goes away whatever the reply is.
        fragment.notifiedButtonLoading.setVisibility(View.GONE);
        // The two "Notifis" replies are matched as substrings, while the two unnotify replies must
        // match exactly.
        if (response.contains("Notifis Sucess")) {
            sb1.o(fragment, R.string.Notified_success, fragment.getContext(), 1);
            fragment.notifyButton.setText(fragment.getString(R.string.Notified));
            int colorId = R.color.black;
            Context context = fragment.requireContext();
            // setBackgroundColor takes a color value rather than a resource id, hence the resolve
            // step.
            int color = ColorResolver.resolve(context, colorId);
            fragment.notifyButton.setBackgroundColor(color);
            // Reloads the profile so the shown state follows the server after the change.
            fragment.loadClickedProfile(fragment.userEmail);
            Context notifyClickContext = fragment.getContext();
            int notifyClickRawId = R.raw.notify_button_click;
            MediaPlayer mediaPlayer = MediaPlayer.create(notifyClickContext, notifyClickRawId);
            mediaPlayer.start();
        } else if (response.contains("Notifis Failed")) {
            sb1.o(fragment, R.string.Notified_failed, fragment.getContext(), 1);
        } else if (response.equals("Unnotified")) {
            sb1.o(fragment, R.string.Unnotified, fragment.getContext(), 1);
            fragment.notifyButton.setText(fragment.getString(R.string.Notify_Me));
            fragment.loadClickedProfile(fragment.userEmail);
        } else if (response.equals("Unnotified failed")) {
            sb1.o(fragment, R.string.Unnotified_failed, fragment.getContext(), 1);
        } else {
            sb1.o(fragment, R.string.Something_went_wrong, fragment.getContext(), 1);
        }
    }
}
