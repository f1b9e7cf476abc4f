package app.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Row views start null; whoever binds the row must assign them.
 */
public final class UserViewHolder extends q2.t0_2 {
    public CircleImageView avatar;
    public ImageView photo;
    public TextView nameText;

    public UserViewHolder(View itemView) {
        super(itemView);
    }
}
