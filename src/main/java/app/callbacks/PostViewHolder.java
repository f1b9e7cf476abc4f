/*
 * Plain holder for one feed post row that only stores view references. Its fields start null and
 * are assigned by PostFeedAdapter.onCreateViewHolder, which must set every field that
 * onBindViewHolder reads.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PostViewHolder extends RecyclerView.ViewHolder {

        public TextView DescriptView;
        public ImageView imageViewOne ,ProfileFunction , VerifyBadge, LoveIcon , SavedPostIcon , imgCon3Image3 , imgCon3Image2,imgCon3Image1 ,imgCon2Image2 ,imgCon2Image1 , smallProfile;
        public LinearLayout imgContent3,imgContent2,LikeBtn , WhatsAppMsgBtn , SharePost;
        public TextView ShopName ,PostCategory, DiscountView,ExpireDate,DateView,LocationView , LikeCountView , viewsView , StatusView;

        public PostViewHolder(View itemView) {
            super(itemView);
        }
}
