/*
 * Dispatches clicks on the profile screen's menu entries, using the mode fixed at construction.
 * Mode 0 toggles an expandable section in place, while modes 1 to 4 and the default each open a
 * separate activity from the fragment. Only the visits screen receives data, the logged-in user's
 * email.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.norritia.offerlagbe.AdsView;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.Nofitfied_shopList;
import com.norritia.offerlagbe.NotifiesUserList;
import com.norritia.offerlagbe.R;
import com.norritia.offerlagbe.SavedPostProfile;
import com.norritia.offerlagbe.VisitsView;

public final class ProfileMenuClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;
    /**
     * Chooses the action; any value above 4, or below 0, opens the notifier user list.
     */
    public final int mode;

    public ProfileMenuClickListener(ProfileFragment profileFragment, int mode) {
        this.mode = mode;
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // VISIBLE collapses to GONE and GONE expands. Any other state, such as INVISIBLE,
                // is normalised to collapsed.
                if (fragment.expandableSection.getVisibility() == View.VISIBLE) {
                    fragment.expandableSection.setVisibility(View.GONE);
                    fragment.expandArrow.setImageResource(R.drawable.drop_bottom_arrow);
                } else if (fragment.expandableSection.getVisibility() == View.GONE) {
                    fragment.expandableSection.setVisibility(View.VISIBLE);
                    fragment.expandArrow.setImageResource(R.drawable.up_collaps_arrow);
                } else {
                    fragment.expandableSection.setVisibility(View.GONE);
                    fragment.expandArrow.setImageResource(R.drawable.drop_bottom_arrow);
                }
                return;
            }
            case 1:
                this.fragment.startActivity(new Intent(this.fragment.getContext(), AdsView.class));
                return;
            case 2:
                Intent intent = new Intent(fragment.getContext(), VisitsView.class);
                // The email is read from the static DeshBord.userProfile, so that profile must be
                // loaded before this entry is tapped.
                intent.putExtra("Email", DeshBord.userProfile.email);
                fragment.startActivity(intent);
                return;
            case 3:
                this.fragment.startActivity(new Intent(this.fragment.getContext(), Nofitfied_shopList.class));
                return;
            case 4:
                this.fragment.startActivity(new Intent(this.fragment.getContext(), SavedPostProfile.class));
                return;
            default:
                this.fragment.startActivity(new Intent(this.fragment.getContext(), NotifiesUserList.class));
                return;
        }
    }
}
