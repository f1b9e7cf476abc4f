package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.norritia.offerlagbe.CreatePost;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.EditProfile;
import com.norritia.offerlagbe.R;
import com.norritia.offerlagbe.SavedPostProfile;

/**
 * One listener for several buttons. action picks the behaviour: 0 and 1 toast, 2 to 4 open a
 * social link, 5 and 6 open profile screens, and anything else opens CreatePost.
 */
public final class SocialLinkClickListener implements View.OnClickListener {

    public final ProfileFragment fragment;

    public final int action;

    public SocialLinkClickListener(ProfileFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case (0) -> {
                ProfileFragment f = fragment;
                Toast.makeText(f.getContext(),
                        f.getString(R.string.Post_saved_to_profile), Toast.LENGTH_LONG).show();
            }
            case (1) -> {
                ProfileFragment fragment2 = fragment;
                Toast.makeText(fragment2.getContext(),
                        fragment2.getString(R.string.Pin_post_clicked), Toast.LENGTH_LONG).show();
            }
            case (2) -> {
                ProfileFragment fragment2 = fragment;
                // Outside viewer mode the link comes from DeshBord.userProfile. In viewer mode it
                // comes from facebookLink. Either way, an empty value or one containing "null"
                // shows the not-available toast and starts no intent.
                if (!fragment2.isViewerMode) {
                    // contains("null") also rejects any link that merely includes that text.
                    if (DeshBord.userProfile == null || ((String) DeshBord.userProfile.facebook).isEmpty() || ((String) DeshBord.userProfile.facebook).contains("null")) {
                        Toast.makeText(fragment2.getContext(),
                                fragment2.getString(R.string.Not_available_in_facebook), Toast.LENGTH_LONG).show();
                    } else if (!((String) DeshBord.userProfile.facebook).isEmpty()) {
                        String url = (String) DeshBord.userProfile.facebook;
                        if (!url.isEmpty()) {

                            Uri uri = Uri.parse(url);
                            // The stored string is parsed as-is, with no scheme added, and handed
                            // to ACTION_VIEW.
                            fragment2.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        }
                    }
                } else if (fragment2.isViewerMode) {
                    if (fragment2.facebookLink.isEmpty() || fragment2.facebookLink.contains("null")) {
                        Toast.makeText(fragment2.getContext(),
                                fragment2.getString(R.string.Not_available_in_facebook), Toast.LENGTH_LONG).show();
                    } else if (!fragment2.facebookLink.isEmpty()) {
                        String url = fragment2.facebookLink;
                        if (!url.isEmpty()) {
                            Uri uri = Uri.parse(url);
                            fragment2.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        }
                    }
                }
            }
            case (3) -> {
                ProfileFragment fragment2 = fragment;
                // Follows the same rules as action 2, using userProfile.instagram or, in viewer
                // mode, instagramLink.
                if (!fragment2.isViewerMode) {
                    if (DeshBord.userProfile == null || ((String) DeshBord.userProfile.instagram).isEmpty() || ((String) DeshBord.userProfile.instagram).contains("null")) {
                        Toast.makeText(fragment2.getContext(),
                                fragment2.getString(R.string.Not_available_in_instagram), Toast.LENGTH_LONG).show();
                    } else if (!((String) DeshBord.userProfile.instagram).isEmpty()) {
                        String url = (String) DeshBord.userProfile.instagram;
                        if (!url.isEmpty()) {
                            Uri uri = Uri.parse(url);
                            fragment2.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        }
                    }
                } else if (fragment2.isViewerMode) {
                    if (fragment2.instagramLink.isEmpty() || fragment2.instagramLink.contains("null")) {
                        Toast.makeText(fragment2.getContext(),
                                fragment2.getString(R.string.Not_available_in_instagram), Toast.LENGTH_LONG).show();
                    } else if (!fragment2.instagramLink.isEmpty()) {
                        String url = fragment2.instagramLink;
                        if (!url.isEmpty()) {
                            Uri uri = Uri.parse(url);
                            fragment2.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        }
                    }
                }
            }
            case (4) -> {
                ProfileFragment fragment2 = fragment;
                // Follows the same rules as action 2, using userProfile.youtube or, in viewer mode,
                // youtubeLink.
                if (!fragment2.isViewerMode) {
                    if (DeshBord.userProfile == null || ((String) DeshBord.userProfile.youtube).isEmpty() || ((String) DeshBord.userProfile.youtube).contains("null")) {
                        Toast.makeText(fragment2.getContext(),
                                fragment2.getString(R.string.Not_available_in_youtube), Toast.LENGTH_LONG).show();
                    } else if (!((String) DeshBord.userProfile.youtube).isEmpty()) {
                        String url = (String) DeshBord.userProfile.youtube;
                        if (!url.isEmpty()) {
                            Uri uri = Uri.parse(url);
                            fragment2.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        }
                    }
                } else if (fragment2.isViewerMode) {
                    if (fragment2.youtubeLink.isEmpty() || fragment2.youtubeLink.contains("null")) {
                        Toast.makeText(fragment2.getContext(),
                                fragment2.getString(R.string.Not_available_in_youtube), Toast.LENGTH_LONG).show();
                    } else if (!fragment2.youtubeLink.isEmpty()) {
                        String url = fragment2.youtubeLink;
                        if (!url.isEmpty()) {
                            Uri uri = Uri.parse(url);
                            fragment2.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        }
                    }
                }
            }
            case (5) -> {
                ProfileFragment f = fragment;
                f.startActivity(new Intent(f.getContext(), SavedPostProfile.class));
            }
            case (6) -> {
                ProfileFragment f = fragment;
                Intent intent = new Intent(f.getContext(), EditProfile.class);
                // Without userProfile the editor opens with no extras.
                if (DeshBord.userProfile != null) {
                    intent.putExtra("Description", (String) DeshBord.userProfile.description);
                    intent.putExtra("Username", (String) DeshBord.userProfile.username);
                    intent.putExtra("WhatsApp", (String) DeshBord.userProfile.mobile);
                    intent.putExtra("ShopName", (String) DeshBord.userProfile.name);
                    intent.putExtra("Location", (String) DeshBord.userProfile.location);
                    intent.putExtra("Facebook", (String) DeshBord.userProfile.facebook);
                    intent.putExtra("Youtube", (String) DeshBord.userProfile.youtube);
                    // The key is spelled "Instragram", and the receiving screen must read that
                    // exact key.
                    intent.putExtra("Instragram", (String) DeshBord.userProfile.instagram);
                }
                f.startActivity(intent);
            }
            // Also reached by any action outside 0 to 6.
            default -> {
                ProfileFragment f = fragment;
                f.startActivity(new Intent(f.getContext(), CreatePost.class));
            }
        }
    }

}
