/*
 * RecyclerView row holder exposing a PhotoView field that the constructor does not set, so it
 * stays null until assigned.
 */
package app.callbacks;

import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public PhotoView photoView;

    public PhotoViewHolder(View itemView) {
        super(itemView);
    }
}
