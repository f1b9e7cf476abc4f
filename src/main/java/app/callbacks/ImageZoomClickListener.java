/*
 * Click handler that gives an ImageView a short zoom. It animates the view to 110% scale on both
 * axes over 200 ms, then runs an AnimateRunnable built from the same view and a mode number.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;

public final class ImageZoomClickListener implements View.OnClickListener {

    public final int kind;

    public final ImageView image;

    public ImageZoomClickListener(ImageView imageView, int kind) {
        this.kind = kind;
        this.image = imageView;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 passes mode 0 to AnimateRunnable and every other kind passes mode 1. Apart from
        // that, both branches are identical.
        switch (this.kind) {
            case 0:
                this.image.animate().scaleX(1.1f).scaleY(1.1f).setDuration(200).withEndAction(new AnimateRunnable(this.image, 0));
                return;
            default:
                this.image.animate().scaleX(1.1f).scaleY(1.1f).setDuration(200).withEndAction(new AnimateRunnable(this.image, 1));
                return;
        }
    }
}
