/*
 * Swaps DeshBord's visible tab in one fragment transaction, so each tab's fragment is added at
 * most once and then only hidden or shown, keeping its state between taps.
 * DeshBord.currentFragment is the state shared with the activity: it must be set before the first
 * selection, because it is hidden first.
 */
package app.navigation;

import android.content.Context;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationBarView;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.R;

/**
 * DeshBord's bottom navigation: hides the fragment on show and shows (adding it on first use) the
 * one of the selected tab, keeping DeshBord.currentFragment in step.
 */
public final class BottomNavigationListener implements NavigationBarView.OnItemSelectedListener {

    public final DeshBord activity;

    /**
     * The cast requires a DeshBord context; any other context throws ClassCastException here.
     */
    public BottomNavigationListener(Context context) {
        this.activity = (DeshBord) context;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Fragment target;
        String tag;
        int id = item.getItemId();
        if (id == R.id.home_bottom) {
            target = activity.homeFragment;
            tag = "home";
        } else if (id == R.id.Offers_bottom) {
            target = DeshBord.offersFragment;
            tag = "offers";
        } else if (id == R.id.Profile_bottom) {
            target = DeshBord.profileFragment;
            tag = "profile";
        } else {
            target = activity.settingsFragment;
            tag = "settings";
        }
        // Reselecting the tab on show does nothing.
        if (target != activity.currentFragment) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.hide(activity.currentFragment);
            if (target.isAdded()) {
                transaction.show(target);
            } else {
                // The tag is used only on this first add.
                transaction.add(R.id.FramLay, target, tag);
            }
            transaction.commit();
            activity.currentFragment = target;
        }
        return true;
    }
}
