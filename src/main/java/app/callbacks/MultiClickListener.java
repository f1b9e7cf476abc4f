/*
 * Turns a tap into one of four actions chosen by mode: showing a notification in a dialog,
 * toggling a like on a guest profile post, fetching watcher details for a shop from the feed
 * sheet, or sending an account deletion request with the typed password. Each mode casts owner,
 * first, second and third to different types, so the constructor arguments must match the mode.
 * Network work goes through the app-wide Volley queue, and its listeners take over the progress
 * views passed in.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.AppQueue;
import com.norritia.offerlagbe.SignedInUser;
import com.google.android.material.textfield.TextInputEditText;
import com.norritia.offerlagbe.All_NotificationView;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.GuestProfile;
import com.norritia.offerlagbe.R;

import util.DateFormatter;

public final class MultiClickListener implements View.OnClickListener {
    public final Object first;
    public final Object owner;
    /**
     * 0 is notification dialog, 1 is guest like, 2 is shop watchers, and any other value is
     * account delete.
     */
    public final int mode;
    public final Object second;
    public final Object third;
    public MultiClickListener(Object owner, Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                NotificationAdapter notificationAdapter = (NotificationAdapter) owner;
                String title = (String) first;
                String description = (String) second;
                String time = (String) third;
                All_NotificationView allNotificationView = notificationAdapter.activity;
                AlertDialog.Builder builder = new AlertDialog.Builder(allNotificationView);
                View inflate = LayoutInflater.from(allNotificationView).inflate(R.layout.notification_view, null);
                TextView titleTxt = inflate.findViewById(R.id.Title);
                TextView descriptionTxt = inflate.findViewById(R.id.Description);
                TextView timeTxt = (TextView) inflate.findViewById(R.id.TimeView);
                // The empty-string prefix turns a null title, description or time text into "null"
                // instead of throwing.
                titleTxt.setText("" + title);
                descriptionTxt.setText("" + description);
                // time holds epoch milliseconds as text. Long.parseLong throws on a non-numeric or
                // null value.
                timeTxt.setText("" + DateFormatter.formatDate(Long.parseLong(time)));
                builder.setView(inflate);
                Dialog dialog = builder.create();
                // The dialog is built fresh on each tap and given dismiss-listener mode 0.
                dialog.setOnDismissListener(new DialogDismissListener(0));
                dialog.show();
                return;
            case 1:
                GuestProfile guestProfile = (GuestProfile) owner;
                String postId = (String) first;
                TextView likeCount = (TextView) second;
                ImageView likeIcon = (ImageView) third;
                String viewerId = "";
                SignedInUser data = DeshBord.userProfile;
                // userProfile is static and checked for null. Without it viewerId stays empty and
                // the like is still toggled.
                if (data != null) {
                    viewerId = data.username;
                }
                // Like handling is shared with the feed. The count and icon views are passed in so
                // they can be updated in place.
                FeedFragment.toggleLike(postId, viewerId, likeCount, likeIcon, guestProfile);
                return;
            case 2:
                BottomSheetClickListener sheetListener = (BottomSheetClickListener) owner;
                String shopEmail = (String) first;
                String shopName = (String) second;
                String shopImage = (String) third;
                // The bottom sheet listener's source must be the feed adapter, which leads to the
                // hosting feed fragment.
                PostFeedAdapter postFeedAdapter = (PostFeedAdapter) sheetListener.source;
                FeedFragment feedFragment = postFeedAdapter.host;
                RequestQueue requestQueue = AppQueue.of(feedFragment.getContext());
                // shopEmail is sent as the request's email parameter and is also handed to the
                // response listener with shopName and shopImage.
                StringRequest watchersRequest = new WatchersDetailsRequest(new ProfileVisitListener(feedFragment, shopName, shopImage, shopEmail), new GenericErrorToastListener(feedFragment), shopEmail);
                requestQueue.add(watchersRequest);
                return;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) owner;
                ProgressBar settingsProgressBar = (ProgressBar) first;
                TextInputEditText deletePasswordInput = (TextInputEditText) second;
                TextView statusView = (TextView) third;
                // The spinner is shown first and is hidden again only in the empty-password
                // branch. Otherwise the listeners given the progress bar take it over.
                settingsProgressBar.setVisibility(View.VISIBLE);
                // Leading and trailing spaces are trimmed, so a password of only spaces is treated
                // as empty.
                String input = deletePasswordInput.getText().toString().trim();
                if (input.isEmpty()) {
                    // An empty password gets an inline error on the field, and no request is sent.
                    deletePasswordInput.setError(settingsFragment.getString(R.string.Please_enter_your_password));
                    settingsProgressBar.setVisibility(View.GONE);
                } else {
                    RequestQueue queue = AppQueue.of(settingsFragment.getContext());
                    // The trimmed password is the request's only constructor input. The success
                    // listener also receives the status view to update.
                    StringRequest deleteRequest = new  DeleteAccountRequest(
                            new AccountDeleteListener(settingsFragment, settingsProgressBar, statusView),
                            new DeleteErrorListener(settingsFragment, settingsProgressBar),
                            input
                    );
                    queue.add(deleteRequest);
                }
                return;
        }
    }
}
