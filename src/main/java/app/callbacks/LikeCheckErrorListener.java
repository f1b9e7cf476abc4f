/*
 * When the like-check request fails, the image view falls back to the plain love icon.
 */
package app.callbacks;

import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.R;

public final class LikeCheckErrorListener implements Response.ErrorListener {
    public final ImageView imageView;

    public LikeCheckErrorListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The image view is reset on any Volley error, whatever its cause.
        imageView.setImageResource(R.drawable.love_icon_img);
    }
}
