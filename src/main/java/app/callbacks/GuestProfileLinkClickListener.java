/*
 * Opens one of a guest profile's social links in whatever app handles the URI, or shows a
 * localized toast when that link is missing. The link type is fixed at construction and picks
 * which profile field is read. The field is read at click time, so the profile's current value is
 * used.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import android.widget.Toast;
import com.norritia.offerlagbe.GuestProfile;
import com.norritia.offerlagbe.R;

public final class GuestProfileLinkClickListener implements View.OnClickListener {

    public final int linkType; // 0 for facebook, 1 for instagram, 2 for youtube
    public final GuestProfile profile;

    public GuestProfileLinkClickListener(GuestProfile profile, int linkType) {
        this.linkType = linkType;
        this.profile = profile;
    }

    @Override
    public final void onClick(View v) {
        // Each link type reads a different profile field: 0 reads facebookLink, 1 reads
        // instagramLink and 2 reads youtubeLink.
        switch (linkType) {
            case 0:
                // A link counts as missing when it is empty or contains "null" anywhere, such as a
                // stored literal "null". The field must be non-null, since isEmpty on null throws
                // NullPointerException.
                if (profile.facebookLink.isEmpty() || profile.facebookLink.contains("null")) {
                    Toast.makeText(profile, profile.getString(R.string.Not_available_in_facebook), Toast.LENGTH_LONG).show();
                } else if (!profile.facebookLink.isEmpty()) {
                    // The stored text is parsed as it is, and ACTION_VIEW lets the system choose a
                    // browser or app. startActivity throws ActivityNotFoundException when nothing
                    // can handle the URI.
                    Uri uri = Uri.parse(profile.facebookLink);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    profile.startActivity(intent);
                }
                break;
            case 1:
                // Same missing-link test as case 0, applied to instagramLink.
                if (profile.instagramLink.isEmpty() || profile.instagramLink.contains("null")) {
                    Toast.makeText(profile, profile.getString(R.string.Not_available_in_instagram), Toast.LENGTH_LONG).show();
                } else if (!profile.instagramLink.isEmpty()) {
                    Uri uri1 = Uri.parse(profile.instagramLink);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri1);
                    profile.startActivity(intent);
                }
                break;
            case 2:
                // Same test, applied to youtubeLink.
                if (profile.youtubeLink.isEmpty() || profile.youtubeLink.contains("null")) {
                    Toast.makeText(profile, profile.getString(R.string.Not_available_in_youtube), Toast.LENGTH_LONG).show();
                } else if (!profile.youtubeLink.isEmpty()) {
                    Uri uri3 = Uri.parse(profile.youtubeLink);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri3);
                    profile.startActivity(intent);
                }
                break;
            default:
                Toast.makeText(profile, profile.getString(R.string.Post_saved_to_profile), Toast.LENGTH_LONG).show();
        }
    }
}
