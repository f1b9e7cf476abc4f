/*
 * Click listener that forwards a click to the hosting activity's back handling; every mood value
 * takes the same path.
 */
package app.callbacks;

import android.app.Activity;
import android.view.View;

public final class BackButtonClickListener implements View.OnClickListener {
    public final int mood;
    public BackButtonClickListener(int mood) {
        this.mood = mood;
    }

    @Override
    public final void onClick(View v) {
        switch (mood) {
            case 0:
                ((Activity) v.getContext()).onBackPressed();
                break;
            default:
                ((Activity) v.getContext()).onBackPressed();
                break;
        }
    }
}
