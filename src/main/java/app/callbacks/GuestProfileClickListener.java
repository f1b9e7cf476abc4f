package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.GuestProfile;
import com.norritia.offerlagbe.NotifiesUserList;
import com.norritia.offerlagbe.R;

import links.LinkEncoder;
import tools.LinkSharer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * mode picks the action. userName carries that action's value, which may be a link id, a phone
 * number or a user key.
 */
public final class GuestProfileClickListener implements View.OnClickListener {
    public final int mode;
    public final GuestProfile profile;
    public final String userName;

    public GuestProfileClickListener(GuestProfile profile, String userName, int mode) {
        this.mode = mode;
        this.profile = profile;
        this.userName = userName;
    }


    public final void onClick(View view) {
        int currentMode = this.mode;
        String currentUserName = this.userName;
        GuestProfile currentProfile = this.profile;
        switch (currentMode) {
            case 0: {
                String fallbackUrl = GuestProfile.fallbackImageUrl;
                String postLink;
                try {
                    // An encoding failure is rethrown unchecked, so the click ends in a crash.
                    postLink = "https://www.backend.example/OfferLagbe/go.php?post=" + LinkEncoder.encode(currentUserName);
                } catch (Exception exception) {
                    throw new RuntimeException(exception);
                }
                LinkSharer.shareLink(currentProfile, postLink.trim());

                break;
            }
            case 1: {
                String fallbackUrl = GuestProfile.fallbackImageUrl;
                // -2 is WRAP_CONTENT and true makes the popup focusable. The popup is anchored
                // under manuList.
                View inflatedView = LayoutInflater.from(currentProfile).inflate(R.layout.copy_link, null);
                PopupWindow popupWindow = new PopupWindow(inflatedView, -2, -2, true);
                popupWindow.showAsDropDown(currentProfile.manuList, -200, -10);
                LinearLayout copyLinkLayout = inflatedView.findViewById(R.id.CopyLinkProfile);
                // The popup row reuses this class with mode 4 to share the profile link.
                copyLinkLayout.setOnClickListener(new GuestProfileClickListener(currentProfile, currentUserName, 4));
                break;
            }
            case 2: {
                String fallbackUrl = GuestProfile.fallbackImageUrl;
                // Whitespace is removed and "+88" is added unless already present. For example,
                // "017 1234 5678" becomes "+8801712345678".
                String phoneNumber = currentUserName.replaceAll("\\s+", "");
                if (!phoneNumber.startsWith("+88")) {
                    phoneNumber = "+88" + phoneNumber;
                }
                try {
                    // The preset message is percent-encoded for the wa.me query string.
                    String encodedMessage = URLEncoder.encode("\u09b9\u09cd\u09af\u09be\u09b2\u09cb, \u0986\u09ae\u09bf \u0986\u09aa\u09a8\u09be\u09b0 \u0985\u09ab\u09be\u09b0\u099f\u09bf \u09b8\u09ae\u09cd\u09aa\u09b0\u09cd\u0995\u09c7 \u099c\u09be\u09a8\u09a4\u09c7 \u0986\u0997\u09cd\u09b0\u09b9\u09c0\u0964", "UTF-8");
                    String finalUrl = "https://wa.me/" + phoneNumber + "?text=" + encodedMessage;
                    Intent whatsappIntent = new Intent("android.intent.action.VIEW");
                    whatsappIntent.setData(Uri.parse(finalUrl));
                    currentProfile.startActivity(whatsappIntent);
                } catch (UnsupportedEncodingException unsupportedEncodingException) {
                    unsupportedEncodingException.printStackTrace();
                    Toast.makeText(currentProfile, currentProfile.getString(R.string.Encoding_error), 0).show();
                } catch (ActivityNotFoundException activityNotFoundException) {
                    Toast.makeText(currentProfile, currentProfile.getString(R.string.Whatsapp_not_installed), 0).show();
                }
                break;
            }
            case 3: {
                String fallbackUrl = GuestProfile.fallbackImageUrl;
                // The value travels in a static field, not the Intent, so it must be set before
                // startActivity.
                NotifiesUserList.selectedEmail = currentUserName;
                currentProfile.startActivity(new Intent(currentProfile, NotifiesUserList.class));
                break;
            }
            case 4: {
                String fallbackUrl = GuestProfile.fallbackImageUrl;
                // Shares the profile link as plain text through the system chooser, with the link
                // also used as the chooser title.
                String profileLink = "https://www.backend.example/OfferLagbe/go.php?profile=" + LinkEncoder.encode(currentUserName);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", profileLink);
                currentProfile.startActivity(Intent.createChooser(intent, "" + profileLink));
                break;
            }
            default: {
                String fallbackUrl = GuestProfile.fallbackImageUrl;
                FeedFragment.savePost(currentProfile, currentUserName, DeshBord.userProfile != null ? (String) DeshBord.userProfile.email : "");
                break;
            }
        }
    }
}
