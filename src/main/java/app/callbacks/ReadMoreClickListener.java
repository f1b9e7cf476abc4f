/*
 * Each listener keeps its own expanded flag and flips it after every click. The text therefore
 * alternates between three lines with an end ellipsis and unlimited lines. Modes 0 to 3 treat the
 * stored reference as a TextView; any other mode treats it as a PostViewHolder and changes its
 * DescriptView.
 */
package app.callbacks;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Toggles a description between three lines and its full length.
 */
public final class ReadMoreClickListener implements View.OnClickListener {

    public final int mode;
    public final Object view;
    /**
     * Starts false, so the first click expands the text. It records only this listener's clicks,
     * not the view's current line limit.
     */
    public boolean expanded;

    public ReadMoreClickListener(int mode, Object ref) {
        this.mode = mode;
        this.view = ref;
        this.expanded = false;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
            case 1:
            case 2:
            case 3: {
                TextView tv = (TextView) view;

                if (expanded) {
                    tv.setMaxLines(3);
                    tv.setEllipsize(TextUtils.TruncateAt.END);
                } else {
                    tv.setMaxLines(Integer.MAX_VALUE);
                    tv.setEllipsize(null);
                }
                expanded = !expanded;
                return;
            }
            default: {
                PostViewHolder holder = (PostViewHolder) view;
                if (expanded) {
                    holder.DescriptView.setMaxLines(3);
                    holder.DescriptView.setEllipsize(TextUtils.TruncateAt.END);
                } else {
                    holder.DescriptView.setMaxLines(Integer.MAX_VALUE);
                    holder.DescriptView.setEllipsize(null);
                }
                expanded = !expanded;
                return;
            }
        }
    }
}
