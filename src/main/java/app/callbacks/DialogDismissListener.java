package app.callbacks;

import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs when a dialog is dismissed. Kind 1 with a SettingsClickListener host sends the post audience
 * chosen in the dialog (left empty when nothing was toggled). Without a host (kind 0: a
 * notification's details, kind 1: the theme switcher) nothing is needed on dismiss.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final SettingsClickListener host;
    public final AtomicReference<String> selected;
    public final int kind;

    public DialogDismissListener(int kind) {
        this(null, null, kind);
    }

    public DialogDismissListener(SettingsClickListener host, AtomicReference<String> selected, int kind) {
        this.host = host;
        this.selected = selected;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 1:
                if (host != null && !selected.get().isEmpty()) {
                    SettingsFragment.updatePrivacy(host.owner, selected.get());
                }
                break;
            default:
                break;
        }
    }
}
