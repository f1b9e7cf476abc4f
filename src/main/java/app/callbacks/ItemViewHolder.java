/*
 * Holds one RecyclerView row with slots for a label, an icon and a badge view.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

// ItemViewHolder class
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * The constructor leaves all three views null, so whoever binds the row must assign them
     * before use.
     */
    public TextView label;
    public ImageView icon;
    public ImageView badge;

    public ItemViewHolder(View itemView) {
        super(itemView);

    }
}
