/*
 * RecyclerView row holder with fields for an avatar, a photo and a name. The constructor sets none
 * of them, so each stays null until assigned.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserViewHolder extends RecyclerView.ViewHolder {
    public CircleImageView avatar;
    public ImageView photo;
    public TextView nameText;

    public UserViewHolder(View itemView) {
        super(itemView);
    }
}
