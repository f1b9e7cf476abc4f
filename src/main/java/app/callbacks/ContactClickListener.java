/*
 * Click handler for the ContactUsView rows: the mode fixed at construction either closes the
 * screen or hands the user to another app through an implicit intent.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norritia.offerlagbe.ContactUsView;

/**
 * ContactUsView rows. 0: back. 1: phone (dialer). 2: WhatsApp chat. 3: Messenger. 4: e-mail. The
 * support number, page and address are placeholders, like the support number in
 * DialogClickHandler.
 */
public final class ContactClickListener implements View.OnClickListener {

    public final ContactUsView activity;
    public final int mode;

    public ContactClickListener(ContactUsView activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Any mode other than 0 to 3 falls through to the e-mail case, so mode 4 is never checked
        // explicitly.
        switch (mode) {
            case 0:
                activity.finish();
                break;
            case 1:
                // ACTION_DIAL only fills in the dialer; the user still places the call, so no call
                // permission is needed.
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+8800000000000")));
                break;
            case 2:
                // The https link opens in whichever app handles it, or else in a browser.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/8800000000000")));
                break;
            case 3:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.me/offerlagbe")));
                break;
            default:
                // ACTION_SENDTO with a mailto URI limits the chooser to e-mail apps.
                activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@offerlagbe.example")));
                break;
        }
    }
}
