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
                HomeFragment homeFragment = this.fragment;
                Context context = homeFragment.getContext();
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                View dialogView = LayoutInflater.from(homeFragment.getContext()).inflate(R.layout.theme_switcher, null);
                SwitchMaterial themeSwitch = (SwitchMaterial) dialogView.findViewById(R.id.Switcher);
                if (homeFragment.nightMode) {
                    themeSwitch.setChecked(true);
                }
                themeSwitch.setOnClickListener(new HomeHeaderClickListener(homeFragment, 2));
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
                HomeFragment homeFragment = this.fragment;
                if (homeFragment.nightMode) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    homeFragment.preferencesEditor.putBoolean("nightMode", false);
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    homeFragment.preferencesEditor.putBoolean("nightMode", true);
                    homeFragment.nightModeButton.setImageResource(R.drawable.night_icon);
                }
                homeFragment.preferencesEditor.apply();
                return;
            }
        }
    }
}
