/*
 * One click handler for three home header actions, chosen by mode: 0 opens a theme dialog, 1 opens
 * the notification list, and any other value switches the app between night and day mode and saves
 * the choice. The theme dialog gives its switch a new listener with mode 2, so tapping the switch
 * runs the toggle branch below.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.norritia.offerlagbe.All_NotificationView;
import com.norritia.offerlagbe.R;

import androidx.appcompat.app.AppCompatDelegate;

public final class HomeHeaderClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int mode;

    public HomeHeaderClickListener(HomeFragment homeFragment, int mode) {
        this.mode = mode;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                Context context = fragment.getContext();
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                View dialogView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.theme_switcher, null);
                SwitchMaterial themeSwitch = (SwitchMaterial) dialogView.findViewById(R.id.Switcher);
                // The switch shows the fragment's nightMode only as it was when the dialog opened.
                if (fragment.nightMode) {
                    themeSwitch.setChecked(true);
                }
                themeSwitch.setOnClickListener(new HomeHeaderClickListener(fragment, 2));
                builder.setView(dialogView);
                Dialog dialog = builder.create();
                dialog.setOnDismissListener(new DialogDismissListener(1));
                dialog.show();
                return;
            }
            case 1:
                this.fragment.startActivity(new Intent(this.fragment.getContext(), All_NotificationView.class));
                return;
            default: {
                // nightMode is read here but not flipped, so the branch follows whatever value the
                // fragment holds. Any mode other than 0 and 1, such as 2 or 5, lands in this
                // branch.
                if (fragment.nightMode) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    fragment.preferencesEditor.putBoolean("nightMode", false);
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    fragment.preferencesEditor.putBoolean("nightMode", true);
                    fragment.nightModeButton.setImageResource(R.drawable.night_icon);
                }
                // apply writes the edited preference in the background; without it the putBoolean
                // calls above would not be stored.
                fragment.preferencesEditor.apply();
                return;
            }
        }
    }
}
