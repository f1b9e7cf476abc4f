/*
 * Applies the server's reply to a like toggle: it adjusts the displayed count and the heart image,
 * and plays a sound when a like is added.
 */
package app.callbacks;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.norritia.offerlagbe.R;

public final class LikeResponseListener implements Response.Listener<String> {

    public final TextView likeCount;
    public final ImageView likeImage;
    public final Context context;

    public LikeResponseListener(TextView likeCount, ImageView likeImage, Context context) {
        this.likeCount = likeCount;
        this.likeImage = likeImage;
        this.context = context;
    }

    @Override
    public final void onResponse(String response) {
        // Replies are matched exactly, so extra whitespace or a different case falls to the final
        // else.
        if (response.equals("Liked Added")) {
            // The count is re-read from the TextView, so it must hold a plain integer. For
            // example, "12" becomes "13", while text like "1.2k" makes parseInt throw
            // NumberFormatException.
            final int likeCountNumber = Integer.parseInt(likeCount.getText().toString());
            final int increased = likeCountNumber + 1;
            likeCount.setText(String.valueOf(increased));
            likeImage.setImageResource(R.drawable.click_love);
            MediaPlayer mp = MediaPlayer.create(context, R.raw.liked_sound);
            // The player releases itself when playback completes, so each added like creates and
            // frees its own MediaPlayer.
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();

        } else if (response.equals("Liked Delete")) {
            final int likeCountNumber = Integer.parseInt(likeCount.getText().toString());
            final int decreased = likeCountNumber - 1;
            likeCount.setText(decreased + "");
            likeImage.setImageResource(R.drawable.love_icon_img);
        } else if (response.equals("Delete Failed")) {
            likeImage.setImageResource(R.drawable.click_love);
        } else if (response.equals("Liked Failed")) {
            likeImage.setImageResource(R.drawable.love_icon_img);
        } else {
            likeImage.setImageResource(R.drawable.love_icon_img);
        }
    }
    }
