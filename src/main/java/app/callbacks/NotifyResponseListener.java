/*
 * Handles the server's plain-text reply to a notify or unnotify action on the profile fragment. It
 * hides the loading indicator first, then matches the reply. Success marks the button Notified in
 * black, reloads the clicked profile and plays a click sound. Unnotify success resets the label
 * and reloads. Both failures and any other reply only show a toast.
 */
package app.callbacks;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import com.android.volley.Response;
import android.widget.Toast;
import com.norritia.offerlagbe.R;

import androidx.core.content.ContextCompat;

public final class NotifyResponseListener implements Response.Listener<String> {

    public final ProfileFragment fragment;

    public NotifyResponseListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        fragment.notifiedButtonLoading.setVisibility(View.GONE);
        // The two Notifis checks use contains, so extra text around the phrase still matches. The
        // two Unnotified checks need the whole reply to be exact; a reply of "Unnotified " with a
        // trailing space falls through to the generic toast.
        if (response.contains("Notifis Sucess")) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.Notified_success), Toast.LENGTH_LONG).show();
            fragment.notifyButton.setText(fragment.getString(R.string.Notified));
            int colorId = R.color.black;
            // requireContext throws IllegalStateException if the fragment has no context, unlike
            // the getContext calls around it.
            Context context = fragment.requireContext();
            int color = ContextCompat.getColor(context, colorId);
            fragment.notifyButton.setBackgroundColor(color);
            fragment.loadClickedProfile(fragment.userEmail);
            Context notifyClickContext = fragment.getContext();
            int notifyClickRawId = R.raw.notify_button_click;
            MediaPlayer mediaPlayer = MediaPlayer.create(notifyClickContext, notifyClickRawId);
            // The player releases itself when the sound finishes, since no other reference to it
            // is kept.
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer.start();
        } else if (response.contains("Notifis Failed")) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.Notified_failed), Toast.LENGTH_LONG).show();
        } else if (response.equals("Unnotified")) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.Unnotified), Toast.LENGTH_LONG).show();
            fragment.notifyButton.setText(fragment.getString(R.string.Notify_Me));
            fragment.loadClickedProfile(fragment.userEmail);
        } else if (response.equals("Unnotified failed")) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.Unnotified_failed), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.Something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }
}
