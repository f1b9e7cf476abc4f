/*
 * Each tab selection is handled by the kind chosen in the constructor. Profile kinds write a
 * static privacy filter, show a loading indicator and reload posts for a fixed email. The offers
 * kind sets the fragment's offer type, shows the shimmer and refetches the feed. Each mode's
 * filter value is stored before its reload is called.
 */
package app.callbacks;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.norritia.offerlagbe.GuestProfile;

/**
 * kind chooses which screen this callback drives (0 guest profile, 1 offers, 2 own profile,
 * otherwise a ViewPager). The tapped tab comes from tab.position.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final int kind;
    public final Object target;
    public TabSelectionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        switch (kind) {
            case 0:
                GuestProfile guestProfile = (GuestProfile) target;
                String columnName = tab.getText().toString();
                // Only positions 0 and 1 are mapped here. A third tab on the guest profile is
                // ignored.
                int position = tab.getPosition();
                if (position == 0) {
                    // defaultPrivacy is static, so the value is shared by every guest profile
                    // screen.
                    GuestProfile.defaultPrivacy = "Public";
                    guestProfile.progressAnimation.setVisibility(View.VISIBLE);
                    // Posts are reloaded for the statically stored clicked email, not for anything
                    // stored on this listener.
                    guestProfile.loadPosts(GuestProfile.clickedEmail);
                    return;
                } else {
                    if (position == 1) {
                        GuestProfile.defaultPrivacy = "Notifies";
                        guestProfile.progressAnimation.setVisibility(View.VISIBLE);
                        guestProfile.loadPosts(GuestProfile.clickedEmail);
                    }
                    return;
                }
            case 1:
                FeedFragment offersFragment = (FeedFragment) target;
                String columnName2 = tab.getText().toString();
                // Positions map as 0 "Public", 1 "suggest" and 2 "Notifies". Any other position
                // leaves the feed unchanged.
                int position1 = tab.getPosition();
                if (position1 == 0) {
                    offersFragment.offerType = "Public";
                    offersFragment.shimmerContainer.setVisibility(View.VISIBLE);
                    offersFragment.fetchDashboardData();
                    return;
                } else if (position1 == 1) {
                    offersFragment.offerType = "suggest";
                    offersFragment.shimmerContainer.setVisibility(View.VISIBLE);
                    offersFragment.fetchDashboardData();
                    return;
                } else {
                    if (position1 == 2) {
                        offersFragment.offerType = "Notifies";
                        offersFragment.shimmerContainer.setVisibility(View.VISIBLE);
                        offersFragment.fetchDashboardData();
                    }
                    return;
                }
            case 2:
                ProfileFragment profileFragment = (ProfileFragment) target;
                int position2 = tab.getPosition();
                String titleText = tab.getText().toString();
                // Positions map as 0 "Public", 1 "Notifies" and 2 "Only me". Each one reloads
                // posts for the fragment's own user email.
                if (position2 == 0) {
                    ProfileFragment.defaultPrivacy = "Public";
                    profileFragment.progressProfileAnimation.setVisibility(View.VISIBLE);
                    profileFragment.loadPosts(profileFragment.userEmail);
                    return;
                } else if (position2 == 1) {
                    ProfileFragment.defaultPrivacy = "Notifies";
                    profileFragment.progressProfileAnimation.setVisibility(View.VISIBLE);
                    profileFragment.loadPosts(profileFragment.userEmail);
                    return;
                } else {
                    if (position2 == 2) {
                        ProfileFragment.defaultPrivacy = "Only me";
                        profileFragment.progressProfileAnimation.setVisibility(View.VISIBLE);
                        profileFragment.loadPosts(profileFragment.userEmail);
                    }
                    return;
                }
            default:
                ((ViewPager) target).setCurrentItem(tab.getPosition());
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
