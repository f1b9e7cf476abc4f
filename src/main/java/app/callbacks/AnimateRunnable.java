/*
 * Animates an ImageView back to full scale (1.0 on both axes) over 200 ms. Both branches do the
 * same thing, so mode does not change the result.
 */
package app.callbacks;

import android.widget.ImageView;

public final class AnimateRunnable implements Runnable {

    public final int mode;

    public final ImageView target;

    public AnimateRunnable(ImageView imageView,int mode){
        this.mode = mode;
        this.target = imageView;

    }

    @Override
    public final void run() {

        switch (mode){

            case 0:
                // The ViewPropertyAnimator starts on its own on the next frame, so no start call
                // is needed.
                target.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(200);
                break;

            default:
                target.animate()
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .setDuration(200);


        }

    }
}
