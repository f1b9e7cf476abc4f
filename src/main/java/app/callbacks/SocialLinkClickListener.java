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
                Toast.makeText(fragment.getContext(),
                        fragment.getString(R.string.Post_saved_to_profile), Toast.LENGTH_LONG).show();
            }
            case (1) -> {
                Toast.makeText(fragment.getContext(),
                        fragment.getString(R.string.Pin_post_clicked), Toast.LENGTH_LONG).show();
            }
            case (2) -> {
                // Outside viewer mode the link comes from DeshBord.adManager. In viewer mode it
                // comes from lastSearchText. Either way, an empty value or one containing "null"
                // shows the not-available toast and starts no intent.
                if (!fragment.isViewerMode) {
                    // contains("null") also rejects any link that merely includes that text.
                    if (DeshBord.adManager == null || DeshBord.adManager.i.isEmpty() || DeshBord.adManager.i.contains("null")) {
                        Toast.makeText(fragment.getContext(),
                                fragment.getString(R.string.Not_available_in_facebook), Toast.LENGTH_LONG).show();
                    } else if (!DeshBord.adManager.i.isEmpty()) {
                        String url = DeshBord.adManager.i;
                        if (!url.isEmpty()) {

                            Uri uri = Uri.parse(url);
                            // The stored string is parsed as-is, with no scheme added, and handed
                            // to ACTION_VIEW.
                            fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        }
                    }
                } else if (fragment.isViewerMode) {
                    if (fragment.lastSearchText.isEmpty() || fragment.lastSearchText.contains("null")) {
                        Toast.makeText(fragment.getContext(),
                                fragment.getString(R.string.Not_available_in_facebook), Toast.LENGTH_LONG).show();
                    } else if (!fragment.lastSearchText.isEmpty()) {
                        String url = fragment.lastSearchText;
                        if (!url.isEmpty()) {
                            Uri uri = Uri.parse(url);
                            fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        }
                    }
                }
            }
            case (3) -> {
                // Follows the same rules as action 2, using adManager.instagram or, in viewer
                // mode, lastLocation.
                if (!fragment.isViewerMode) {
                    if (DeshBord.adManager == null || DeshBord.adManager.k.isEmpty() || DeshBord.adManager.k.contains("null")) {
                        Toast.makeText(fragment.getContext(),
                                fragment.getString(R.string.Not_available_in_instagram), Toast.LENGTH_LONG).show();
                    } else if (!DeshBord.adManager.k.isEmpty()) {
                        String url = DeshBord.adManager.k;
                        if (!url.isEmpty()) {
                            Uri uri = Uri.parse(url);
                            fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        }
                    }
                } else if (fragment.isViewerMode) {
                    if (fragment.lastLocation.isEmpty() || fragment.lastLocation.contains("null")) {
                        Toast.makeText(fragment.getContext(),
                                fragment.getString(R.string.Not_available_in_instagram), Toast.LENGTH_LONG).show();
                    } else if (!fragment.lastLocation.isEmpty()) {
                        String url = fragment.lastLocation;
                        if (!url.isEmpty()) {
                            Uri uri = Uri.parse(url);
                            fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        }
                    }
                }
            }
            case (4) -> {
                // Follows the same rules as action 2, using adManager.youtube or, in viewer mode,
                // lastCategory.
                if (!fragment.isViewerMode) {
                    if (DeshBord.adManager == null || DeshBord.adManager.j.isEmpty() || DeshBord.adManager.j.contains("null")) {
                        Toast.makeText(fragment.getContext(),
                                fragment.getString(R.string.Not_available_in_youtube), Toast.LENGTH_LONG).show();
                    } else if (!DeshBord.adManager.j.isEmpty()) {
                        String url = DeshBord.adManager.j;
                        if (!url.isEmpty()) {
                            Uri uri = Uri.parse(url);
                            fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        }
                    }
                } else if (fragment.isViewerMode) {
                    if (fragment.lastCategory.isEmpty() || fragment.lastCategory.contains("null")) {
                        Toast.makeText(fragment.getContext(),
                                fragment.getString(R.string.Not_available_in_youtube), Toast.LENGTH_LONG).show();
                    } else if (!fragment.lastCategory.isEmpty()) {
                        String url = fragment.lastCategory;
                        if (!url.isEmpty()) {
                            Uri uri = Uri.parse(url);
                            fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        }
                    }
                }
            }
            case (5) -> {
                fragment.startActivity(new Intent(fragment.getContext(), SavedPostProfile.class));
            }
            case (6) -> {
                Intent intent = new Intent(fragment.getContext(), EditProfile.class);
                // Without adManager the editor opens with no extras.
                if (DeshBord.adManager != null) {
                    intent.putExtra("Description", DeshBord.adManager.h);
                    intent.putExtra("Username", DeshBord.adManager.a);
                    intent.putExtra("WhatsApp", DeshBord.adManager.c);
                    intent.putExtra("ShopName", DeshBord.adManager.d);
                    intent.putExtra("Location", DeshBord.adManager.e);
                    intent.putExtra("Facebook", DeshBord.adManager.i);
                    intent.putExtra("Youtube", DeshBord.adManager.j);
                    // The key is spelled "Instragram", and the receiving screen must read that
                    // exact key.
                    intent.putExtra("Instragram", DeshBord.adManager.k);
                }
                fragment.startActivity(intent);
            }
            // Also reached by any action outside 0 to 6.
            default -> {
                fragment.startActivity(new Intent(fragment.getContext(), CreatePost.class));
            }
        }
    }

}
