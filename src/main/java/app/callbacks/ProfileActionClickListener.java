/*
 * Click handler for profile-screen actions, where value holds a post ID, phone number or email
 * depending on kind. Kind 0 saves a post, kind 1 and the default share a post link, kind 2 opens a
 * WhatsApp chat, and kind 3 opens the user list for an email. Every branch takes the fragment's
 * context at click time, so the fragment must still be attached.
 */
package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.NotifiesUserList;

import links.LinkEncoder;
import tools.LinkSharer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class ProfileActionClickListener implements View.OnClickListener {

    public final int kind;

    public final ProfileFragment fragment;

    public final String value;

    public ProfileActionClickListener(ProfileFragment fragment, String value, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // With no signed-in DeshBord.userProfile, the post is saved with an empty email.
                String userEmail = DeshBord.userProfile != null ? DeshBord.userProfile.email : "";
                FeedFragment.savePost(this.fragment.getContext(),this.value , userEmail);
                return;
            case 1:
                String postId = this.value;
                String framed;
                try {
                    // The encoded post ID is appended to a fixed link prefix and trimmed before
                    // sharing. Any exception from the encoder is rethrown unchecked.
                    framed = "https://www.deals-api.example/OfferLagbe/go.php?post=" + LinkEncoder.encode(postId);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                LinkSharer.shareLink(this.fragment.getContext(), framed.trim());
                return;
            case 2:
                ProfileFragment host = this.fragment;

                String rawPhone = this.value;

                // Whitespace is stripped first, then "+88" is added unless the number already
                // starts with it. For example, "017 1234" becomes "+880171234".
                String cleanedPhone = rawPhone.replaceAll("\\s+", "");
                if (!cleanedPhone.startsWith("+88")) {
                    cleanedPhone = "+88" + cleanedPhone;
                }
                try {
                    String message = "হ্যালো, আমি আপনার অফারটি সম্পর্কে জানতে আগ্রহী।";
                    // The fixed greeting is URL-encoded as UTF-8 for the text parameter, so its
                    // non-ASCII characters survive in the link.
                    String encodedMessage = URLEncoder.encode(message, "UTF-8");
                    // Final URL
                    String url = "https://wa.me/" + cleanedPhone + "?text=" + encodedMessage;
                    // Launch WhatsApp
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    // If no installed app can handle the link, ActivityNotFoundException is raised
                    // and the catch below shows a toast.
                    host.startActivity(intent);

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    Toast.makeText(host.getContext(), "Encoding error", Toast.LENGTH_SHORT).show();
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(host.getContext(), "WhatsApp not installed", Toast.LENGTH_SHORT).show();
                }
                return;

            case 3:
                // The email is passed through a static field rather than an intent extra, so it
                // must be set before NotifiesUserList starts.
                NotifiesUserList.selectedEmail = this.value;
                Context context = this.fragment.getContext();
                this.fragment.startActivity(new Intent(context, NotifiesUserList.class));
                return;

            default:
                // Builds the same link as kind 1, but the encoder is called outside a try block
                // and the result is not trimmed.
                String postId2 = this.value;

                String baseUrl = "https://www.deals-api.example/OfferLagbe/go.php?post=";

                String encodedId = LinkEncoder.encode(postId2);

                String shareUrl = baseUrl + encodedId;
                LinkSharer.shareLink(this.fragment.getContext(), shareUrl);
        }
    }
}
