/*
 * When an image request fails, puts a fixed drawable into the target ImageView, replacing whatever
 * it showed before.
 */
package app.callbacks;

import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.R;

public final class ImageErrorListener implements Response.ErrorListener {

    public final ImageView imageView;

    public ImageErrorListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        imageView.setImageResource(R.drawable.love_icon_img);
    }
}
