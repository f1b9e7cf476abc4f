/*
 * Adapter that builds one row per entry of the activity's notificationItems, a list of string
 * maps. getView reads the row's description, title, time, id and status, and wires delete, open
 * and read-mark listeners with those values. It sets bold-or-normal text from the status and picks
 * the icon from the title. Rows are neither cached nor recycled, and getItem and getItemId return
 * fixed placeholder values.
 */
package app.callbacks;

import android.graphics.Typeface;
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

public final class NotificationAdapter extends BaseAdapter {
    /**
     * The list being shown lives on this activity. Changes to notificationItems show up in
     * getCount and getView on the next layout pass.
     */
    public final All_NotificationView activity;

    public NotificationAdapter(All_NotificationView all_NotificationView) {
        this.activity = all_NotificationView;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        // The row count is read live from the activity's list, so it always matches what getView
        // indexes with get(position).
        return this.activity.notificationItems.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        // Returns null for every position. Callers that need row data must read
        // activity.notificationItems directly.
        return null;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        return 0L;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View view, ViewGroup viewGroup) {
        // A new row is inflated from notification_format on every call, so no icon, typeface or
        // visibility carries over from an earlier row.
        View rowView = activity.getLayoutInflater().inflate(R.layout.notification_format, viewGroup, false);
        TextView timeView = (TextView) rowView.findViewById(R.id.tvNotificationTime);
        TextView titleView = (TextView) rowView.findViewById(R.id.tvNotificationTitle);
        TextView messageView = (TextView) rowView.findViewById(R.id.tvNotificationMessage);
        ImageView readMarkButton = (ImageView) rowView.findViewById(R.id.ReadMarkBtn);
        CircleImageView iconView = (CircleImageView) rowView.findViewById(R.id.notification_img_);
        CardView cardView = (CardView) rowView.findViewById(R.id.ClickNotificationBtn);
        ImageView deleteButton = (ImageView) rowView.findViewById(R.id.DeleteNotificationBtn);
        // Each entry is expected to map the keys "Description", "Title", "Time", "i" and "Status"
        // to strings. Title, Status and Time are dereferenced below, so a missing one throws.
        HashMap row = (HashMap) activity.notificationItems.get(position);
        String description = (String) row.get("Description");
        String title = (String) row.get("Title");
        String time = (String) row.get("Time");
        String id = (String) row.get("i");
        String status = (String) row.get("Status");
        // Each listener receives this row's own id or text, so a click acts on the notification
        // shown in this row only.
        deleteButton.setOnClickListener(new MultiActionClickListener(0, this, id));
        cardView.setOnClickListener(new MultiClickListener(this, title, description, time, 0));
        readMarkButton.setOnClickListener(new ActionClickListener(this, id, readMarkButton, messageView, titleView, 0));
        titleView.setText(title);
        messageView.setText(description);
        // Status must be non-null or this throws. A row marked "Read" hides the read-mark button
        // and sets normal text.
        if (status.equals("Read")) {
            readMarkButton.setVisibility(View.GONE);
            messageView.setTypeface(null, Typeface.NORMAL);
            titleView.setTypeface(null, Typeface.NORMAL);
        }
        // Branches are checked top to bottom and the first match wins. Most use exact equality,
        // but the warning, deleted and new-notifier branches use contains, so "Post Warning⚠ 2"
        // still gets the warning icon.
        if (title.equals("Account Status Update")) {
            // This local drawable has an error fallback but no placeholder.
            RequestCreator image = Picasso.get().load(R.drawable.attention_icon);
            image.error(R.drawable.offer_logo);
            image.into(iconView);
        } else if (title.equals("Welcome back to Offer Lagbe🎉")) {
            RequestCreator image = Picasso.get().load(ServerUrl.of("https://app-server.example/OfferLagbe/Functional_Images/Notification/welcome.png"));
            image.placeholder(R.drawable.offer_logo);
            image.error(R.drawable.offer_logo);
            image.into(iconView);
        } else if (title.equals("Account Delation😒")) {
            // no image is loaded for account deletion notices
        } else if (title.equals("Post Approved✅")) {
            RequestCreator image = Picasso.get().load(ServerUrl.of("https://app-server.example/OfferLagbe/Functional_Images/Notification/approved.png"));
            image.placeholder(R.drawable.offer_logo);
            image.error(R.drawable.offer_logo);
            image.into(iconView);
        } else if (title.contains("Post Warning⚠")) {
            RequestCreator image = Picasso.get().load(ServerUrl.of("https://app-server.example/OfferLagbe/Functional_Images/Notification/post_warning.png"));
            image.placeholder(R.drawable.offer_logo);
            image.error(R.drawable.offer_logo);
            image.into(iconView);
        } else if (title.contains("Post Deleted😣")) {
            RequestCreator image = Picasso.get().load(ServerUrl.of("https://app-server.example/OfferLagbe/Functional_Images/Notification/Post_deleted.png"));
            image.placeholder(R.drawable.offer_logo);
            image.error(R.drawable.offer_logo);
            image.into(iconView);
        } else if (title.contains("New Notifiers🎉")) {
            RequestCreator image = Picasso.get().load(ServerUrl.of("https://app-server.example/OfferLagbe/Functional_Images/Notification/new_notifiers.png"));
            image.placeholder(R.drawable.offer_logo);
            image.error(R.drawable.offer_logo);
            image.into(iconView);
        } else if (title.equals("Top Post✅")) {
            RequestCreator image = Picasso.get().load(ServerUrl.of("https://app-server.example/OfferLagbe/Functional_Images/Notification/TopPost.png"));
            image.placeholder(R.drawable.offer_logo);
            image.error(R.drawable.offer_logo);
            image.into(iconView);
        } else if (title.equals("Post Suggested✅")) {
            RequestCreator image = Picasso.get().load(ServerUrl.of("https://app-server.example/OfferLagbe/Functional_Images/Notification/suggest_Post.png"));
            image.placeholder(R.drawable.offer_logo);
            image.error(R.drawable.offer_logo);
            image.into(iconView);
        } else if (title.equals("Not Possible😥")) {
            RequestCreator image = Picasso.get().load(ServerUrl.of("https://app-server.example/OfferLagbe/Functional_Images/Notification/not_possible.png"));
            image.placeholder(R.drawable.offer_logo);
            image.error(R.drawable.offer_logo);
            image.into(iconView);
        } else if (title.equals("Profile Review")) {
            RequestCreator image = Picasso.get().load(ServerUrl.of("https://app-server.example/OfferLagbe/Functional_Images/Notification/review.png"));
            image.placeholder(R.drawable.offer_logo);
            image.error(R.drawable.offer_logo);
            image.into(iconView);
        } else if (title.equals("Verified Status")) {
            RequestCreator image = Picasso.get().load(R.drawable.verified_green_batch);
            image.placeholder(R.drawable.offer_logo);
            image.error(R.drawable.offer_logo);
            image.into(iconView);
        } else {
            // Any title not matched above gets the app logo.
            RequestCreator image = Picasso.get().load(R.drawable.offer_logo);
            image.placeholder(R.drawable.offer_logo);
            image.error(R.drawable.offer_logo);
            image.into(iconView);
        }
        // Time must be a decimal integer string. For example, "1700000000000" parses to that long
        // before formatting, while a non-numeric value throws NumberFormatException.
        timeView.setText(DateFormatter.formatDate(Long.parseLong(time)));
        return rowView;
    }
}
