/*
 * Runs the button choice from the account-status dialog built by ProfileResponseListener, using
 * that listener's activity. The kind passed at construction picks the action. Every branch ends by
 * finishing the activity and removing its task, so the app closes whatever is tapped.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    // 1 opens a chat with support before closing the app, every other kind only closes it
    public final int kind;
    public final ProfileResponseListener responseListener;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ProfileResponseListener profileResponseListener = this.responseListener;
        switch (this.kind) {
            case 0:
                profileResponseListener.activity.finishAndRemoveTask();
                return;
            case 1:
                // The fixed message is passed through Uri.encode so its spaces and newlines
                // survive as the text query parameter of the chat link.
                String contactUs = "Hi OFFER LAGBE TEAM,\nWhy was my account banned?\nCould you please tell me?";
                String url = "https://wa.me/8800000000000?text=" + Uri.encode(contactUs);
                Intent whatsAppIntent = new Intent(Intent.ACTION_VIEW);
                whatsAppIntent.setData(Uri.parse(url));
                profileResponseListener.activity.startActivity(whatsAppIntent);
                // The view intent is handed off before the task is finished, so the chat app opens
                // while this app closes.
                profileResponseListener.activity.finishAndRemoveTask();
                return;
            // Kinds 0, 2 and any other value end up with the same result: the task is closed
            // without opening anything.
            default:
                profileResponseListener.activity.finishAndRemoveTask();
                return;
        }
    }

    public DialogClickHandler(ProfileResponseListener listener, int kind) {
        this.kind = kind;
        this.responseListener = listener;
    }
}
