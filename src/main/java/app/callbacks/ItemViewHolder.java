package app.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.ItemHolder;

// ItemViewHolder class
public final class ItemViewHolder extends ItemHolder {
    /**
     * These views are not looked up here, so they stay null until assigned elsewhere.
     */
    public TextView label;
    public ImageView icon;
    public ImageView badge;

    public ItemViewHolder(View itemView) {
        super(itemView);

    }
}
