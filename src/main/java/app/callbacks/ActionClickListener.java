/*
 * Turns a tap into one of three actions, chosen by mode: marking a notification as read, sending a
 * notify request from a guest profile, or sending a notify request for a feed offer. The generic
 * Object fields are cast per mode, so each constructor call must pass the right types for its
 * mode. Requests go through the app-wide Volley queue, and the response and error listeners built
 * here handle the replies.
 */
package app.callbacks;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norritia.offerlagbe.AppQueue;
import com.norritia.offerlagbe.SignedInUser;
import com.norritia.offerlagbe.All_NotificationView;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.GuestProfile;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * 0 is notification read, 1 is guest profile notify, and any other value (2 from the typed
     * constructor) is feed notify.
     */
    public final int mode;
    public final Object owner;
    public final Object first;
    public final String key;
    public final Object third;
    public final Object second;
    /**
     * Typed constructor for the feed case. It always uses mode 2 and stores first, second and
     * third in the same order it receives them.
     */
    public ActionClickListener(PostFeedAdapter owner, String key, String first, String second, TextView third) {
        mode = 2;
        this.owner = owner;
        this.key = key;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    /**
     * Generic constructor. Note that obj2 is stored as third and obj3 as second, so the argument
     * order differs from the field order.
     */
    public ActionClickListener(Object v, String str, Object obj, Object obj2, Object obj3, int v2) {
        mode = v2;
        this.owner = v;
        this.key = str;
        this.first = obj;
        this.third = obj2;
        this.second = obj3;
    }
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                NotificationAdapter notificationAdapter = (NotificationAdapter) this.owner;
                ImageView imageView = (ImageView) this.first;
                TextView textView = (TextView) this.third;
                TextView textView2 = (TextView) this.second;
                // key carries the notification's database id as text. A non-numeric key throws
                // NumberFormatException here.
                int notificationId = Integer.parseInt(this.key);

                All_NotificationView allNotificationView = notificationAdapter.activity;
                // The read flag is saved in the database before the row is restyled, so the row
                // shows as read again after it is rebuilt.
                allNotificationView.databaseHelper.markAsRead(notificationId);
                imageView.setVisibility(View.GONE); // Hide unread indicator
                // Show title and description as read
                textView.setTypeface(null, Typeface.NORMAL);
                textView2.setTypeface(null, Typeface.NORMAL);
                return;
            case 1:
                GuestProfile guestProfile = (GuestProfile) this.owner;
                String image = (String) this.first;
                String pId = (String) this.third;
                String date = (String) this.second;
                // The spinner is shown before the signed-in check. If no user is signed in, no
                // request is sent and nothing here hides the spinner.
                guestProfile.notifiedBtnLoading.setVisibility(View.VISIBLE);
                SignedInUser data = DeshBord.userProfile;
                if (data != null) {
                    // key is the post or profile id, which goes to both the request and the
                    // response listener. The viewer's image and the post image go with it.
                    NotifiedOperationRequest watchersRequest = new NotifiedOperationRequest(new GuestNotifyResponseListener(guestProfile, date, this.key), new NotifyErrorListener(guestProfile), this.key, pId, data.imageUrl, image);
                    AppQueue.of(guestProfile).add(watchersRequest);
                    return;
                }
                return;
            default:
                PostFeedAdapter postFeedAdapter = (PostFeedAdapter) this.owner;
                String data1 = (String) this.first;
                String offerTitle = (String) this.second;
                TextView textView1 = (TextView) this.third;
                // If no user is signed in, the tap is ignored.
                SignedInUser user = DeshBord.userProfile;
                if (user != null) {
                    FeedFragment offersFragment = postFeedAdapter.host;
                    // The tapped TextView is handed to the response handler, which can update it
                    // when the reply arrives.
                    NotifyRequest request = new NotifyRequest(new NotifyResponseHandler(offersFragment, textView1),
                            new FeedNotifyErrorListener(offersFragment), this.key, offerTitle, user.imageUrl, data1);
                    AppQueue.of(offersFragment.getContext()).add(request);
                    return;
                }
        }
    }
}
