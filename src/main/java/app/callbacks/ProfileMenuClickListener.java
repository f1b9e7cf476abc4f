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
    public final int mode;

    public ProfileMenuClickListener(ProfileFragment profileFragment, int mode) {
        this.mode = mode;
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ProfileFragment section = this.fragment;
                if (section.expandableSection.getVisibility() == 0) {
                    section.expandableSection.setVisibility(8);
                    section.expandArrow.setImageResource(R.drawable.drop_bottom_arrow);
                } else if (section.expandableSection.getVisibility() == 8) {
                    section.expandableSection.setVisibility(0);
                    section.expandArrow.setImageResource(R.drawable.up_collaps_arrow);
                } else {
                    section.expandableSection.setVisibility(8);
                    section.expandArrow.setImageResource(R.drawable.drop_bottom_arrow);
                }
                return;
            }
            case 1:
                this.fragment.startActivity(new Intent(this.fragment.getContext(), (Class<?>) AdsView.class));
                return;
            case 2:
                ProfileFragment profileFragment = this.fragment;
                Intent intent = new Intent(profileFragment.getContext(), (Class<?>) VisitsView.class);
                intent.putExtra("Email", (String) DeshBord.userProfile.email);
                profileFragment.startActivity(intent);
                return;
            case 3:
                this.fragment.startActivity(new Intent(this.fragment.getContext(), (Class<?>) Nofitfied_shopList.class));
                return;
            case 4:
                this.fragment.startActivity(new Intent(this.fragment.getContext(), (Class<?>) SavedPostProfile.class));
                return;
            default:
                this.fragment.startActivity(new Intent(this.fragment.getContext(), (Class<?>) NotifiesUserList.class));
                return;
        }
    }
}
