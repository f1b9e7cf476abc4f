package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.norritia.offerlagbe.All_NotificationView;
import com.norritia.offerlagbe.R;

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
            ed.z_2 d = ed.t_2.d().e(R.drawable.attention_icon);
            d.a(R.drawable.offer_logo);
            d.b(circleImageView);
        } else if (str3.equals("Welcome back to Offer Lagbe🎉")) {
            ed.z_2 d2 = ed.t_2.d().f("https://app-server.example/OfferLagbe/Functional_Images/Notification/welcome.png");
            d2.c(R.drawable.offer_logo);
            d2.a(R.drawable.offer_logo);
            d2.b(circleImageView);
        } else if (str3.equals("Account Delation😒")) {
            // no image is loaded for account deletion notices
        } else if (str3.equals("Post Approved✅")) {
            ed.z_2 d4 = ed.t_2.d().f("https://app-server.example/OfferLagbe/Functional_Images/Notification/approved.png");
            d4.c(R.drawable.offer_logo);
            d4.a(R.drawable.offer_logo);
            d4.b(circleImageView);
        } else if (str3.contains("Post Warning⚠")) {
            ed.z_2 d5 = ed.t_2.d().f("https://app-server.example/OfferLagbe/Functional_Images/Notification/post_warning.png");
            d5.c(R.drawable.offer_logo);
            d5.a(R.drawable.offer_logo);
            d5.b(circleImageView);
        } else if (str3.contains("Post Deleted😣")) {
            ed.z_2 d6 = ed.t_2.d().f("https://app-server.example/OfferLagbe/Functional_Images/Notification/Post_deleted.png");
            d6.c(R.drawable.offer_logo);
            d6.a(R.drawable.offer_logo);
            d6.b(circleImageView);
        } else if (str3.contains("New Notifiers🎉")) {
            ed.z_2 d7 = ed.t_2.d().f("https://app-server.example/OfferLagbe/Functional_Images/Notification/new_notifiers.png");
            d7.c(R.drawable.offer_logo);
            d7.a(R.drawable.offer_logo);
            d7.b(circleImageView);
        } else if (str3.equals("Top Post✅")) {
            ed.z_2 d8 = ed.t_2.d().f("https://app-server.example/OfferLagbe/Functional_Images/Notification/TopPost.png");
            d8.c(R.drawable.offer_logo);
            d8.a(R.drawable.offer_logo);
            d8.b(circleImageView);
        } else if (str3.equals("Post Suggested✅")) {
            ed.z_2 d9 = ed.t_2.d().f("https://app-server.example/OfferLagbe/Functional_Images/Notification/suggest_Post.png");
            d9.c(R.drawable.offer_logo);
            d9.a(R.drawable.offer_logo);
            d9.b(circleImageView);
        } else if (str3.equals("Not Possible😥")) {
            ed.z_2 d10 = ed.t_2.d().f("https://app-server.example/OfferLagbe/Functional_Images/Notification/not_possible.png");
            d10.c(R.drawable.offer_logo);
            d10.a(R.drawable.offer_logo);
            d10.b(circleImageView);
        } else if (str3.equals("Profile Review")) {
            ed.z_2 d11 = ed.t_2.d().f("https://app-server.example/OfferLagbe/Functional_Images/Notification/review.png");
            d11.c(R.drawable.offer_logo);
            d11.a(R.drawable.offer_logo);
            d11.b(circleImageView);
        } else if (str3.equals("Verified Status")) {
            ed.z_2 d12 = ed.t_2.d().e(R.drawable.verified_green_batch);
            d12.c(R.drawable.offer_logo);
            d12.a(R.drawable.offer_logo);
            d12.b(circleImageView);
        } else {
            ed.z_2 d13 = ed.t_2.d().e(R.drawable.offer_logo);
            d13.c(R.drawable.offer_logo);
            d13.a(R.drawable.offer_logo);
            d13.b(circleImageView);
        }
        // Time must be a whole number in decimal digits. Long.parseLong throws
        // NumberFormatException on null, empty or other text, and that fails the row.
        textView.setText(DateFormatter.formatTime(Long.parseLong(str4)));
        return inflate;
    }
}
