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
import com.google.android.gms.internal.ads.x40;
import com.google.android.material.textfield.TextInputEditText;
import com.norritia.offerlagbe.All_NotificationView;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.GuestProfile;
import com.norritia.offerlagbe.R;

import util.DateFormatter;

/**
 * One click handler shared by several screens. The mode picks the branch and fixes how owner,
 * first, second and third are cast, so a mismatched pairing fails with ClassCastException at click
 * time, not at construction.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final Object first;
    public final Object owner;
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
        int v = this.mode;
        // An empty string is the viewer id sent when no session object exists.
        String pass = "";
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        Object obj4 = this.owner;
        switch (v) {
            case 0:
                NotificationAdapter notificationAdapter = (NotificationAdapter) obj4;
                String title = (String) obj3;
                String description = (String) obj2;
                String time = (String) obj;
                All_NotificationView allNotificationView = notificationAdapter.activity;
                AlertDialog.Builder builder = new AlertDialog.Builder(allNotificationView);
                View inflate = LayoutInflater.from(allNotificationView).inflate(R.layout.notification_view, null);
                TextView titleTxt = inflate.findViewById(R.id.Title);
                TextView descriptionTxt = inflate.findViewById(R.id.Description);
                TextView timeTxt = (TextView) inflate.findViewById(R.id.TimeView);
                titleTxt.setText("" + title);
                descriptionTxt.setText("" + description);
                // time must be a whole number in text form; anything else makes Long.parseLong
                // throw before the dialog is shown. Prefixing with "" turns a null title or
                // description into the text "null".
                timeTxt.setText("" + DateFormatter.formatDate(Long.parseLong(time)));
                builder.setView(inflate);
                Dialog dialog = builder.create();
                dialog.setOnDismissListener(new DialogDismissListener(0));
                dialog.show();
                return;
            case 1:
                GuestProfile guestProfile = (GuestProfile) obj4;
                String postId = (String) obj3;
                TextView offerTitleInput = (TextView) obj2;
                ImageView mapButton = (ImageView) obj;
                String defaultImageAction = GuestProfile.fallbackImageUrl;
                String viewerId = pass;
                x40 data = DeshBord.adManager;
                // adManager is static and checked for null. Without it viewerId stays empty and
                // the offer details still load.
                if (data != null) {
                    viewerId = (String) data.a;
                }
                FeedFragment.loadOfferDetails(postId, viewerId, offerTitleInput, mapButton, guestProfile);
                return;
            case 2:
                MultiClickListener2 passwordChangeListener = (MultiClickListener2) obj4;
                String previewImage = (String) obj3;
                String likes = (String) obj2;
                String currentTimestamp = (String) obj;
                // The owner is itself a listener whose source holds the feed adapter. The request
                // needs that adapter's fragment for its context.
                PostFeedAdapter postFeedAdapter2 = (PostFeedAdapter) passwordChangeListener.source;
                FeedFragment offersFragment2 = postFeedAdapter2.host;
                RequestQueue rQ2 = AppQueue.of(offersFragment2.getContext());
                // previewImage is sent as the request's email parameter and is also handed to the
                // response listener with likes and the timestamp.
                StringRequest watchersRequest = new WatchersDetailsRequest(new ProfileVisitListener(offersFragment2, likes, currentTimestamp, previewImage), new GenericErrorToastListener(offersFragment2), previewImage);
                rQ2.add(watchersRequest);
                return;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) obj4;
                ProgressBar settingsProgressBar = (ProgressBar) obj3;
                TextInputEditText deletePasswordInput = (TextInputEditText) obj2;
                TextView statusView = (TextView) obj;
                // The bar is shown before validation, so the empty-input path must hide it again.
                // On the request path the listeners receive the bar.
                settingsProgressBar.setVisibility(View.VISIBLE);
                // The input is trimmed, so whitespace-only input counts as empty and the trimmed
                // value is what gets sent.
                String input = deletePasswordInput.getText().toString().trim();
                if (input.isEmpty()) {
                    deletePasswordInput.setError(settingsFragment.getString(R.string.Please_enter_your_password));
                    // 8 is View.GONE.
                    settingsProgressBar.setVisibility(8);
                } else {
                    RequestQueue queue = AppQueue.of(settingsFragment.getContext());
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
