/*
 * Dialog option handler for the privacy setting. Kind 0 unchecks the owner's private switch and
 * sends "Public" through SettingsFragment.updatePrivacy. Any other kind checks the switch and
 * sends "OnlyMe". The owner is reached through the SettingsClickListener that created this
 * handler.
 */
package app.callbacks;

import android.content.DialogInterface;

public final class PrivacyOptionListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final SettingsClickListener host;

    public PrivacyOptionListener(SettingsClickListener host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                host.owner.privateSwitch.setChecked(false);
                SettingsFragment.updatePrivacy(host.owner, "Public");
                return;
            default:
                host.owner.privateSwitch.setChecked(true);
                SettingsFragment.updatePrivacy(host.owner, "OnlyMe");
        }
    }
}
