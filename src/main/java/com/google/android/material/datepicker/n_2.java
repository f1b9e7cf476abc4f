package com.google.android.material.datepicker;

import android.view.View;

/**
 * The app's click handlers, one case each; r is the object the case acts on.
 */
public final class n_2 implements View.OnClickListener {
    public final int q;
    public final Object r;

    public n_2(int q, Object r) {
        this.q = q;
        this.r = r;
    }

    @Override
    public final void onClick(View view) {
        switch (q) {
            default:
                break;
        }
    }
}
