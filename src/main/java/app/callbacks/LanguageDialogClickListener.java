/*
 * Dialog button callback for the language picker. mood selects the locale code passed to
 * BaseActivity.setLocale, then the login page is started and the host activity is finished.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.norritia.offerlagbe.Login_page;
import com.norritia.offerlagbe.MainActivity;
import app.listeners.ScreenActionClickListener;

/**
 * Switches the app language (0 for Bangla, otherwise English) and restarts at the login page.
 */
public final class LanguageDialogClickListener implements DialogInterface.OnClickListener {

    public final int mood;
    /**
     * host.target must be a MainActivity, or each cast below throws ClassCastException.
     */
    public final ScreenActionClickListener host;

    public LanguageDialogClickListener(ScreenActionClickListener host, int mood) {
        this.mood = mood;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Mood 0 picks "bn". Mood 1 and any other value fall into the same branch and pick "en".
        switch (mood) {
            case 0:
                // The locale is set before the Intent is built and started, so it is already in
                // place when the login page starts.
                BaseActivity.setLocale((MainActivity) host.target, "bn");
                // The login page is started and then the host is finished, so Back from the login
                // page does not return to this screen.
                Intent bnIntent = new Intent((MainActivity) host.target, Login_page.class);
                ((MainActivity) host.target).startActivity(bnIntent);
                ((MainActivity) host.target).finish();
                break;
            default:
            case 1:
                BaseActivity.setLocale((MainActivity) host.target, "en");
                Intent enIntent = new Intent((MainActivity) host.target, Login_page.class);
                ((MainActivity) host.target).startActivity(enIntent);
                ((MainActivity) host.target).finish();
                break;
        }
    }
}
