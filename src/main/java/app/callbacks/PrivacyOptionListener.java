package app.callbacks;

import android.content.DialogInterface;

/**
 * Handles the privacy choice dialog. Kind 0 makes the profile "Public" with the switch off; any
 * other kind makes it "OnlyMe" with the switch on.
 */
public final class PrivacyOptionListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final SettingsClickListener host;

    public PrivacyOptionListener(SettingsClickListener SettingsClick, int i) {
        this.kind = i;
        this.host = SettingsClick;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                SettingsClickListener host = this.host;
                // The switch is set before the profile call, so it shows the chosen state even
                // while that call runs.
                host.owner.privateSwitch.setChecked(false);
                SettingsFragment.updatePrivacy(host.owner, "Public");
                return;
            default:
                SettingsClickListener host2 = this.host;
                host2.owner.privateSwitch.setChecked(true);
                SettingsFragment.updatePrivacy(host2.owner, "OnlyMe");
        }
    }
}
