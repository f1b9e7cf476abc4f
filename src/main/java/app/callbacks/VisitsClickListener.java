/*
 * Both actions work on the VisitsView passed in. Going back uses its onBackPressed, and the
 * visitor list is started with an explicit Intent that uses that activity as context.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.norritia.offerlagbe.VisitorList;
import com.norritia.offerlagbe.VisitsView;

/**
 * Mode 0 goes back; any other mode opens the visitor list.
 */
public final class VisitsClickListener implements View.OnClickListener {

    public final int mode;
    public final VisitsView activity;

    public VisitsClickListener(VisitsView activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: activity.onBackPressed(); break;
            default: activity.startActivity(new Intent(activity, VisitorList.class)); break;
        }
    }
}
