/*
 * Handles taps on the profile screen's buttons, choosing the behaviour by an action code fixed at
 * construction. Codes 0 and 1 only toast. Codes 2 to 4 open a social link, which outside viewer
 * mode comes from DeshBord.userProfile and in viewer mode from the fragment's own link fields.
 * Code 5 opens the saved posts, code 6 opens the profile editor prefilled from userProfile, and
 * any other code opens post creation. isViewerMode is read at tap time, not at construction.
 */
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

public final class SocialLinkClickListener implements View.OnClickListener {

    public final ProfileFragment fragment;

    public final int action;

    /**
     * The action code stays fixed for this listener's lifetime, so one instance is needed per
     * button.
     */
    public SocialLinkClickListener(ProfileFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case (0) -> {
                // Actions 0 and 1 only show a toast and start no screen.
                Toast.makeText(fragment.getContext(),
                        fragment.getString(R.string.Post_saved_to_profile), Toast.LENGTH_LONG).show();
            }
            case (1) -> {
                Toast.makeText(fragment.getContext(),
                        fragment.getString(R.string.Pin_post_clicked), Toast.LENGTH_LONG).show();
            }
            case (2) -> {
                // Outside viewer mode the link comes from DeshBord.userProfile. In viewer mode it
                // comes from facebookLink. Either way, an empty value or one containing "null"
                // shows the not-available toast and starts no intent.
                if (!fragment.isViewerMode) {
                    // The null check comes first and short-circuits, so a missing profile shows
                    // the toast instead of reading facebook. A value with "null" anywhere inside
                    // it is also treated as unavailable, such as a page name that contains that
                    // word.
                    if (DeshBord.userProfile == null || DeshBord.userProfile.facebook.isEmpty() || DeshBord.userProfile.facebook.contains("null")) {
                        Toast.makeText(fragment.getContext(),
                                fragment.getString(R.string.Not_available_in_facebook), Toast.LENGTH_LONG).show();
                    } else if (!DeshBord.userProfile.facebook.isEmpty()) {
                        String url = DeshBord.userProfile.facebook;
                        if (!url.isEmpty()) {

                            Uri uri = Uri.parse(url);
                            // Uri.parse does not validate the text, so whichever app handles
                            // ACTION_VIEW for that Uri receives it as stored.
                            fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        }
                    }
                } else if (fragment.isViewerMode) {
                    // Viewer mode does not consult userProfile. The fragment's own link field must
                    // be non-null here, because isEmpty is called on it directly.
                    if (fragment.facebookLink.isEmpty() || fragment.facebookLink.contains("null")) {
                        Toast.makeText(fragment.getContext(),
                                fragment.getString(R.string.Not_available_in_facebook), Toast.LENGTH_LONG).show();
                    } else if (!fragment.facebookLink.isEmpty()) {
                        String url = fragment.facebookLink;
                        if (!url.isEmpty()) {
                            Uri uri = Uri.parse(url);
                            fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        }
                    }
                }
            }
            case (3) -> {
                // Follows the same rules as action 2, using userProfile.instagram or, in viewer
                // mode, instagramLink.
                if (!fragment.isViewerMode) {
                    // As with Facebook, a null profile, an empty value or any value containing
                    // "null" gets the Instagram toast.
                    if (DeshBord.userProfile == null || DeshBord.userProfile.instagram.isEmpty() || DeshBord.userProfile.instagram.contains("null")) {
                        Toast.makeText(fragment.getContext(),
                                fragment.getString(R.string.Not_available_in_instagram), Toast.LENGTH_LONG).show();
                    } else if (!DeshBord.userProfile.instagram.isEmpty()) {
                        String url = DeshBord.userProfile.instagram;
                        if (!url.isEmpty()) {
                            Uri uri = Uri.parse(url);
                            fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        }
                    }
                } else if (fragment.isViewerMode) {
                    // Uses the viewed profile's instagramLink, under the same empty and "null"
                    // checks.
                    if (fragment.instagramLink.isEmpty() || fragment.instagramLink.contains("null")) {
                        Toast.makeText(fragment.getContext(),
                                fragment.getString(R.string.Not_available_in_instagram), Toast.LENGTH_LONG).show();
                    } else if (!fragment.instagramLink.isEmpty()) {
                        String url = fragment.instagramLink;
                        if (!url.isEmpty()) {
                            Uri uri = Uri.parse(url);
                            fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        }
                    }
                }
            }
            case (4) -> {
                // Follows the same rules as action 2, using userProfile.youtube or, in viewer mode,
                // youtubeLink.
                if (!fragment.isViewerMode) {
                    // A null profile, an empty value or any value containing "null" gets the
                    // YouTube toast.
                    if (DeshBord.userProfile == null || DeshBord.userProfile.youtube.isEmpty() || DeshBord.userProfile.youtube.contains("null")) {
                        Toast.makeText(fragment.getContext(),
                                fragment.getString(R.string.Not_available_in_youtube), Toast.LENGTH_LONG).show();
                    } else if (!DeshBord.userProfile.youtube.isEmpty()) {
                        String url = DeshBord.userProfile.youtube;
                        if (!url.isEmpty()) {
                            Uri uri = Uri.parse(url);
                            fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        }
                    }
                } else if (fragment.isViewerMode) {
                    // Uses the viewed profile's youtubeLink, under the same empty and "null"
                    // checks.
                    if (fragment.youtubeLink.isEmpty() || fragment.youtubeLink.contains("null")) {
                        Toast.makeText(fragment.getContext(),
                                fragment.getString(R.string.Not_available_in_youtube), Toast.LENGTH_LONG).show();
                    } else if (!fragment.youtubeLink.isEmpty()) {
                        String url = fragment.youtubeLink;
                        if (!url.isEmpty()) {
                            Uri uri = Uri.parse(url);
                            fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        }
                    }
                }
            }
            case (5) -> {
                // Action 5 opens the saved-posts screen with no extras, in either mode.
                fragment.startActivity(new Intent(fragment.getContext(), SavedPostProfile.class));
            }
            case (6) -> {
                Intent intent = new Intent(fragment.getContext(), EditProfile.class);
                // Without userProfile the editor opens with no extras.
                if (DeshBord.userProfile != null) {
                    // The extra keys, including "Instragram" as spelled, must match the names the
                    // editor reads. WhatsApp carries the mobile field and ShopName carries the
                    // name field.
                    intent.putExtra("Description", DeshBord.userProfile.description);
                    intent.putExtra("Username", DeshBord.userProfile.username);
                    intent.putExtra("WhatsApp", DeshBord.userProfile.mobile);
                    intent.putExtra("ShopName", DeshBord.userProfile.name);
                    intent.putExtra("Location", DeshBord.userProfile.location);
                    intent.putExtra("Facebook", DeshBord.userProfile.facebook);
                    intent.putExtra("Youtube", DeshBord.userProfile.youtube);
                    intent.putExtra("Instragram", DeshBord.userProfile.instagram);
                }
                fragment.startActivity(intent);
            }
            default -> {
                // Any code outside 0 to 6 lands here and opens post creation.
                fragment.startActivity(new Intent(fragment.getContext(), CreatePost.class));
            }
        }
    }

}
