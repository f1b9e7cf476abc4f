package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.norritia.offerlagbe.All_NotificationView;
import com.norritia.offerlagbe.R;
import com.norritia.offerlagbe.ServerUrl;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import util.DateFormatter;

/**
 * List adapter for the notification screen. Each row is a HashMap of strings taken from the
 * activity's notificationItems by position.
 */
public final class NotificationAdapter extends BaseAdapter {
    public final All_NotificationView activity;

    public NotificationAdapter(All_NotificationView all_NotificationView) {
        this.activity = all_NotificationView;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.activity.notificationItems.size();
    }

    /**
     * getItem and getItemId return fixed values, so rows are reached only by position in
     * notificationItems.
     */
    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        return null;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        return 0L;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        All_NotificationView all_NotificationView = this.activity;
        // Each call inflates a new row view, and the recycled view argument is never reused.
        View inflate = all_NotificationView.getLayoutInflater().inflate(R.layout.notification_format, viewGroup, false);
        TextView textView = (TextView) inflate.findViewById(R.id.tvNotificationTime);
        TextView textView2 = (TextView) inflate.findViewById(R.id.tvNotificationTitle);
        TextView textView3 = (TextView) inflate.findViewById(R.id.tvNotificationMessage);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.ReadMarkBtn);
        CircleImageView circleImageView = (CircleImageView) inflate.findViewById(R.id.notification_img_);
        CardView cardView = (CardView) inflate.findViewById(R.id.ClickNotificationBtn);
        ImageView imageView2 = (ImageView) inflate.findViewById(R.id.DeleteNotificationBtn);
        HashMap hashMap = (HashMap) all_NotificationView.notificationItems.get(i);
        String str2 = (String) hashMap.get("Description");
        String str3 = (String) hashMap.get("Title");
        String str4 = (String) hashMap.get("Time");
        // The "i" entry is handed to the delete and read-mark listeners.
        String str5 = (String) hashMap.get("i");
        String str6 = (String) hashMap.get("Status");
        imageView2.setOnClickListener(new MultiActionClickListener(0, this, str5));
        cardView.setOnClickListener(new MultiClickListener(this, str3, str2, str4, 0));
        imageView.setOnClickListener(new ActionClickListener(this, str5, imageView, textView3, textView2, 0));
        textView2.setText(str3);
        textView3.setText(str2);
        // Status must be non-null or this throws. A row marked "Read" hides the read-mark button
        // (8 is View.GONE), and typeface 0 sets normal text.
        if (str6.equals("Read")) {
            imageView.setVisibility(8);
            textView3.setTypeface(null, 0);
            textView2.setTypeface(null, 0);
        }
        // The icon is chosen by title. Most titles need an exact match, but the warning, deleted
        // and new-notifier cases accept any title containing the phrase. Branches are checked in
        // order and the first match wins. The title must be non-null.
        if (str3.equals("Account Status Update")) {
            RequestCreator d = Picasso.get().load(R.drawable.attention_icon);
            d.error(R.drawable.offer_logo);
            d.into(circleImageView);
        } else if (str3.equals("Welcome back to Offer Lagbe🎉")) {
            RequestCreator d2 = Picasso.get().load(ServerUrl.of("https://app-server.example/OfferLagbe/Functional_Images/Notification/welcome.png"));
            d2.placeholder(R.drawable.offer_logo);
            d2.error(R.drawable.offer_logo);
            d2.into(circleImageView);
        } else if (str3.equals("Account Delation😒")) {
            // no image is loaded for account deletion notices
        } else if (str3.equals("Post Approved✅")) {
            RequestCreator d4 = Picasso.get().load(ServerUrl.of("https://app-server.example/OfferLagbe/Functional_Images/Notification/approved.png"));
            d4.placeholder(R.drawable.offer_logo);
            d4.error(R.drawable.offer_logo);
            d4.into(circleImageView);
        } else if (str3.contains("Post Warning⚠")) {
            RequestCreator d5 = Picasso.get().load(ServerUrl.of("https://app-server.example/OfferLagbe/Functional_Images/Notification/post_warning.png"));
            d5.placeholder(R.drawable.offer_logo);
            d5.error(R.drawable.offer_logo);
            d5.into(circleImageView);
        } else if (str3.contains("Post Deleted😣")) {
            RequestCreator d6 = Picasso.get().load(ServerUrl.of("https://app-server.example/OfferLagbe/Functional_Images/Notification/Post_deleted.png"));
            d6.placeholder(R.drawable.offer_logo);
            d6.error(R.drawable.offer_logo);
            d6.into(circleImageView);
        } else if (str3.contains("New Notifiers🎉")) {
            RequestCreator d7 = Picasso.get().load(ServerUrl.of("https://app-server.example/OfferLagbe/Functional_Images/Notification/new_notifiers.png"));
            d7.placeholder(R.drawable.offer_logo);
            d7.error(R.drawable.offer_logo);
            d7.into(circleImageView);
        } else if (str3.equals("Top Post✅")) {
            RequestCreator d8 = Picasso.get().load(ServerUrl.of("https://app-server.example/OfferLagbe/Functional_Images/Notification/TopPost.png"));
            d8.placeholder(R.drawable.offer_logo);
            d8.error(R.drawable.offer_logo);
            d8.into(circleImageView);
        } else if (str3.equals("Post Suggested✅")) {
            RequestCreator d9 = Picasso.get().load(ServerUrl.of("https://app-server.example/OfferLagbe/Functional_Images/Notification/suggest_Post.png"));
            d9.placeholder(R.drawable.offer_logo);
            d9.error(R.drawable.offer_logo);
            d9.into(circleImageView);
        } else if (str3.equals("Not Possible😥")) {
            RequestCreator d10 = Picasso.get().load(ServerUrl.of("https://app-server.example/OfferLagbe/Functional_Images/Notification/not_possible.png"));
            d10.placeholder(R.drawable.offer_logo);
            d10.error(R.drawable.offer_logo);
            d10.into(circleImageView);
        } else if (str3.equals("Profile Review")) {
            RequestCreator d11 = Picasso.get().load(ServerUrl.of("https://app-server.example/OfferLagbe/Functional_Images/Notification/review.png"));
            d11.placeholder(R.drawable.offer_logo);
            d11.error(R.drawable.offer_logo);
            d11.into(circleImageView);
        } else if (str3.equals("Verified Status")) {
            RequestCreator d12 = Picasso.get().load(R.drawable.verified_green_batch);
            d12.placeholder(R.drawable.offer_logo);
            d12.error(R.drawable.offer_logo);
            d12.into(circleImageView);
        } else {
            RequestCreator d13 = Picasso.get().load(R.drawable.offer_logo);
            d13.placeholder(R.drawable.offer_logo);
            d13.error(R.drawable.offer_logo);
            d13.into(circleImageView);
        }
        // Time must be a whole number in decimal digits. Long.parseLong throws
        // NumberFormatException on null, empty or other text, and that fails the row.
        textView.setText(DateFormatter.formatDate(Long.parseLong(str4)));
        return inflate;
    }
}
