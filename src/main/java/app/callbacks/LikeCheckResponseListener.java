/*
 * Sets the like icon from a plain string reply. Only the exact text "Liked" shows the filled icon,
 * and every other reply, "NotLiked" included, shows the empty one.
 */
package app.callbacks;

import android.widget.ImageView;

import com.android.volley.Response;
import com.norritia.offerlagbe.R;

public final class LikeCheckResponseListener implements Response.Listener {
    public final ImageView imageView;

    public LikeCheckResponseListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onResponse(Object obj) {
        String status = (String) obj;
        // The match is case-sensitive and untrimmed, so "liked" or "Liked " gets the empty icon.
        if (status.equals("Liked")) {
            this.imageView.setImageResource(R.drawable.click_love);
        } else if (status.equals("NotLiked")) {
            this.imageView.setImageResource(R.drawable.love_icon_img);
        } else {
            this.imageView.setImageResource(R.drawable.love_icon_img);
        }
    }
}
