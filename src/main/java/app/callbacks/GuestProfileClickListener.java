/*
 * Runs one of several GuestProfile actions on click, chosen by mode. The actions are: share an
 * encoded post link through LinkSharer, show a copy-link popup, open a WhatsApp chat, open the
 * notifiers list, share an encoded profile link through the system chooser, or save a post for the
 * signed-in user. The popup case attaches a second listener of this class in mode 4, so the
 * profile-link share runs only when the popup's item is tapped. Every action uses the profile
 * activity as its context.
 */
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
 * mode picks the action. value carries that action's value, which may be a link id, a phone
 * number or a user key.
 */
public final class GuestProfileClickListener implements View.OnClickListener {
    public final int mode;
    public final GuestProfile profile;
    public final String value;

    public GuestProfileClickListener(GuestProfile profile, String value, int mode) {
        this.mode = mode;
        this.profile = profile;
        this.value = value;
    }


    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                String postLink;
                try {
                    postLink = "https://www.backend.example/OfferLagbe/go.php?post=" + LinkEncoder.encode(value);
                } catch (Exception exception) {
                    // An encoding failure is rethrown unchecked and propagates out of onClick, so
                    // no link is shared.
                    throw new RuntimeException(exception);
                }
                LinkSharer.shareLink(profile, postLink.trim());

                break;
            }
            case 1: {
                // -2 is WRAP_CONTENT and true makes the popup focusable. The popup is anchored
                // under manuList.
                View inflatedView = LayoutInflater.from(profile).inflate(R.layout.copy_link, null);
                PopupWindow popupWindow = new PopupWindow(inflatedView, -2, -2, true);
                // The negative offsets move the popup left and up from the anchor's bottom-left
                // corner.
                popupWindow.showAsDropDown(profile.manuList, -200, -10);
                LinearLayout copyLinkLayout = inflatedView.findViewById(R.id.CopyLinkProfile);
                copyLinkLayout.setOnClickListener(new GuestProfileClickListener(profile, value, 4));
                break;
            }
            case 2: {
                // Whitespace is stripped and "+88" is prefixed when absent. For example, "017 1234
                // 5678" becomes "+8801712345678" in the wa.me link.
                String phoneNumber = value.replaceAll("\\s+", "");
                if (!phoneNumber.startsWith("+88")) {
                    phoneNumber = "+88" + phoneNumber;
                }
                try {
                    // The fixed message is URL-encoded as UTF-8 so it can sit in the text query
                    // parameter.
                    String encodedMessage = URLEncoder.encode("\u09b9\u09cd\u09af\u09be\u09b2\u09cb, \u0986\u09ae\u09bf \u0986\u09aa\u09a8\u09be\u09b0 \u0985\u09ab\u09be\u09b0\u099f\u09bf \u09b8\u09ae\u09cd\u09aa\u09b0\u09cd\u0995\u09c7 \u099c\u09be\u09a8\u09a4\u09c7 \u0986\u0997\u09cd\u09b0\u09b9\u09c0\u0964", "UTF-8");
                    String finalUrl = "https://wa.me/" + phoneNumber + "?text=" + encodedMessage;
                    Intent whatsappIntent = new Intent("android.intent.action.VIEW");
                    whatsappIntent.setData(Uri.parse(finalUrl));
                    profile.startActivity(whatsappIntent);
                } catch (UnsupportedEncodingException unsupportedEncodingException) {
                    unsupportedEncodingException.printStackTrace();
                    Toast.makeText(profile, profile.getString(R.string.Encoding_error), Toast.LENGTH_SHORT).show();
                } catch (ActivityNotFoundException activityNotFoundException) {
                    Toast.makeText(profile, profile.getString(R.string.Whatsapp_not_installed), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 3: {
                // The key travels through a static field rather than an Intent extra, so
                // NotifiesUserList reads it after it starts.
                NotifiesUserList.selectedEmail = value;
                profile.startActivity(new Intent(profile, NotifiesUserList.class));
                break;
            }
            case 4: {
                // This call sits outside any try block, so LinkEncoder.encode must not declare a
                // checked exception for this to compile.
                String profileLink = "https://www.backend.example/OfferLagbe/go.php?profile=" + LinkEncoder.encode(value);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", profileLink);
                // The chooser title is the link text itself.
                profile.startActivity(Intent.createChooser(intent, "" + profileLink));
                break;
            }
            default: {
                // Any mode outside 0 to 4 saves the post whose id is value. With no signed-in
                // user, the email passed is empty.
                FeedFragment.savePost(profile, value, DeshBord.userProfile != null ? DeshBord.userProfile.email : "");
                break;
            }
        }
    }
}
