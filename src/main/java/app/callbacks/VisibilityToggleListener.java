/*
 * Makes three visibility switches behave as a single choice and records the picked value in a
 * shared AtomicReference. Each switch gets its own listener, and its mode fixes the value written:
 * "OnlyMe", "Public" or "Notifiers". The two switches passed in are the other options, which are
 * unchecked when this one turns on.
 */
package app.callbacks;

import android.widget.CompoundButton;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.concurrent.atomic.AtomicReference;

public final class VisibilityToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Shared holder of the current visibility string; it keeps the last value set even if that
     * switch is later turned off.
     */
    public final AtomicReference visibilityState;
    /**
     * The other two switches of the group, not the one this listener is attached to.
     */
    public final SwitchMaterial firstSwitch;
    public final SwitchMaterial secondSwitch;
    public final int mode;

    public VisibilityToggleListener(AtomicReference visibilityState, SwitchMaterial firstSwitch, SwitchMaterial secondSwitch, int mode) {
        this.mode = mode;
        this.visibilityState = visibilityState;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only one visibility option can be on at a time
        switch (this.mode) {
            case 0:
                // Unchecking the other switches fires their listeners with isChecked false, which
                // change nothing, so the updates do not cascade.
                if (isChecked) {
                    this.visibilityState.set("OnlyMe");
                    this.firstSwitch.setChecked(false);
                    this.secondSwitch.setChecked(false);
                }
                return;
            case 1:
                if (isChecked) {
                    this.visibilityState.set("Public");
                    this.firstSwitch.setChecked(false);
                    this.secondSwitch.setChecked(false);
                }
                return;
            default:
                if (isChecked) {
                    this.visibilityState.set("Notifiers");
                    this.firstSwitch.setChecked(false);
                    this.secondSwitch.setChecked(false);
                }
                return;
        }
    }
}
