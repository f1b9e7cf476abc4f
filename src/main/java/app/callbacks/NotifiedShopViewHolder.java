package app.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one notified-shop row. The constructor leaves all three view fields null, so
 * the adapter must assign them before binding.
 */
public final class NotifiedShopViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public ImageView imageView;
    public TextView titleView;

    public NotifiedShopViewHolder(View itemView) {
        super(itemView);
    }
}
