/*
 * Turns the server's text reply to a notify or un-notify action into a toast, and into a new label
 * on the shop's status view. A successful notify also plays a short click sound.
 */
package app.callbacks;

import android.media.MediaPlayer;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.norritia.offerlagbe.R;

public final class NotifyResponseHandler implements Response.Listener {

    public final FeedFragment fragment;
    public final TextView statusView;

    public NotifyResponseHandler(FeedFragment fragment, TextView statusView) {
        this.fragment = fragment;
        this.statusView = statusView;
    }

    @Override
    public final void onResponse(Object response) {
        String result = (String) response;
        // The notify replies are matched with contains, so surrounding text is allowed. The
        // un-notify replies must match exactly. The success check comes first, so a body
        // containing both phrases counts as a success.
        if (result.contains("Notifis Sucess")) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.Notified_success), Toast.LENGTH_LONG).show();
            // The label is a literal here, while the un-notified label comes from string
            // resources.
            statusView.setText("Notified");
            MediaPlayer player = MediaPlayer.create(fragment.getContext(), R.raw.notify_button_click);
            // The player releases itself when playback ends, so no reference has to be kept.
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        } else if (result.contains("Notifis Failed")) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.Notified_failed), Toast.LENGTH_LONG).show();
        } else if (result.equals("Unnotified")) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.Unnotified), Toast.LENGTH_LONG).show();
            statusView.setText(fragment.getString(R.string.Notify_Me));
        } else if (result.equals("Unnotified failed")) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.Unnotified_failed), Toast.LENGTH_LONG).show();
        } else {
            // Any reply not matched above, including an empty body, only shows the generic toast
            // and leaves the status text unchanged.
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.Something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }
}
