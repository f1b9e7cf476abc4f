/*
 * Turns the signed-in user's profile JSON into app-wide static state on DeshBord. All fields are
 * read first, then shopType is set. A non-cancelable dialog appears for banned or deleted
 * accounts, and its buttons use DialogClickHandler with this listener so they can end this
 * activity. userProfile is then built and the bottom menu listener attached.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.Context;

import app.navigation.BottomNavigationListener;
import com.android.volley.Response;
import com.norritia.offerlagbe.SignedInUser;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileResponseListener implements Response.Listener {

    public final DeshBord activity;

    public ProfileResponseListener(DeshBord deshBord) {
        this.activity = deshBord;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject json = (JSONObject) obj;
        // Any missing key throws JSONException before anything is assigned, which is rethrown
        // below. A profile lacking even one field therefore leaves shopType and userProfile
        // unchanged.
        try {
            String name = json.getString("name");
            String mobile = json.getString("mobile");
            String email = json.getString("email");
            String image = json.getString("image");
            String username = json.getString("username");
            String location = json.getString("location");
            String coverImage = json.getString("cover_image");
            String description = json.getString("description");
            String facebook = json.getString("Facebook");
            String youtube = json.getString("Youtube");
            String instagram = json.getString("Instragram");
            String verified = json.getString("verified");
            String privacy = json.getString("privacy_type");
            String banned = json.getString("banned");
            String shopTypeVal = json.getString("ac_type");
            String id = json.getString("id");
            String token = json.getString("notification_token");
            // Set before the status check, so the account type is stored even for banned or
            // deleted accounts.
            DeshBord.shopType = shopTypeVal;
            Context self = this.activity;
            // The status is compared exactly. Any value other than BANNED or Delete_AC, such as
            // "banned" in lower case, shows no dialog.
            if (banned.equals("BANNED")) {
                // Contact Us uses kind 1, which opens the support chat and closes the task. No
                // thanks uses kind 0, which only closes it. Being non-cancelable, the dialog can
                // only be left through one of these two buttons.
                new AlertDialog.Builder(self)
                        .setTitle("Offer Lagbe")
                        .setIcon(R.drawable.attention_icon)
                        .setMessage(self.getString(R.string.Your_account_is_banned) + " \n" + self.getString(R.string.Please_contact_us))
                        .setPositiveButton(self.getString(R.string.Contact_Us), new DialogClickHandler(this, 1))
                        .setNegativeButton(self.getString(R.string.No_thanks), new DialogClickHandler(this, 0))
                        .setCancelable(false)
                        .create()
                        .show();
            } else if (banned.equals("Delete_AC")) {
                // Only one button is offered. Kind 2 takes DialogClickHandler's default branch,
                // which closes the task.
                new AlertDialog.Builder(self)
                        .setTitle("Offer Lagbe")
                        .setIcon(R.drawable.attention_icon)
                        .setMessage(self.getString(R.string.Your_account_is_deleted))
                        .setPositiveButton(self.getString(R.string.Ok), new DialogClickHandler(this, 2))
                        .setCancelable(false)
                        .create()
                        .show();
            }
            // An empty link becomes the literal text "Null". For example, a facebook value of ""
            // is stored as "Null", while any non-empty value is kept unchanged.
            String facebookVal = facebook.isEmpty() ? "Null" : facebook;
            String youtubeVal = youtube.isEmpty() ? "Null" : youtube;
            String instagramVal = instagram.isEmpty() ? "Null" : instagram;
            // No early return after the dialogs, so userProfile and the menu listener are still set
            // for banned or deleted accounts.
            DeshBord.userProfile = new SignedInUser(username, email, mobile, name, location, image, coverImage, description, facebookVal, youtubeVal, instagramVal, verified, privacy, id, token);
            // Installed only after userProfile is assigned. Until a profile response arrives, this
            // listener is not attached.
            DeshBord.bottomMenu.setOnItemSelectedListener(new BottomNavigationListener(self));
        } catch (JSONException e) {
            // A malformed profile is rethrown as an unchecked exception inside the response
            // callback.
            throw new RuntimeException(e);
        }
    }
}
