/*
 * Turns one click into one of eight actions chosen by kind: four image-picker launches, two
 * WhatsApp chat links, and two ways of saving a post. The host and extra fields are untyped and
 * cast per branch, so each kind must be constructed with a matching host, or the click throws
 * ClassCastException. The four picker branches share identical crop, compress and size settings.
 * They differ only in the component passed to ImagePicker.with and in the code passed with this
 * listener to IntentResultHandler. The chat and save branches read the signed-in user from
 * DeshBord.userProfile.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.norritia.offerlagbe.AppQueue;
import com.norritia.offerlagbe.CreatePost;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.GuestProfile;
import com.norritia.offerlagbe.NidSubmit;
import com.norritia.offerlagbe.SignUpActivity;

import app.callbacks.FeedFragment;
import app.callbacks.HomeFragment;
import app.callbacks.IntentResultHandler;
import app.callbacks.PostFeedAdapter;
import app.callbacks.PostSavedProfileRequest;
import app.callbacks.ProfileFragment;
import app.callbacks.ToastResponseListener;

import androidx.fragment.app.FragmentActivity;

/** Click listener that runs one of several actions, chosen by {@code kind}. */
public final class MultiClickListener implements View.OnClickListener {
    /**
     * Values 1 to 7 select an explicit branch; any other value opens a chat from ProfileFragment.
     */
    public final int kind;
    /**
     * Cast per kind to CreatePost, GuestProfile, HomeFragment, NidSubmit, PostFeedAdapter,
     * SignUpActivity or ProfileFragment.
     */
    public final Object host;
    /**
     * A phone number for kind 2 and the default branch, a String handed to PostSavedProfileRequest
     * for kind 3, a post id for kind 5; the picker kinds ignore it.
     */
    public final Object extra;

    public MultiClickListener(int kind, Object host, Object extra) {
        this.kind = kind;
        this.host = host;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 1: {
                // Crop, compress(1024) and a 1080 by 1080 cap; the result goes to
                // IntentResultHandler with code 0, while kinds 4, 6 and 7 pass codes 1, 2 and 3.
                ImagePicker.Builder builder = ImagePicker.with((CreatePost) host);
                builder.crop();
                builder.compress(1024);
                builder.maxResultSize(1080, 1080);
                builder.createIntent(new IntentResultHandler(this, 0));
                break;
            }
            case 2: {
                String phone = "88" + (String) extra;
                // The greeting uses the signed-in user's own name, or an empty name when no
                // profile is loaded; the phone is 88 followed by extra, e.g. "0170" becomes
                // "880170".
                String message = "Hello ".concat(DeshBord.userProfile != null ? DeshBord.userProfile.name : "").concat(
                        ", আমি আপনার অফার সম্পর্কে জানতে চাই।");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The message is percent-encoded into the text query of a wa.me link, and the link
                // is opened with ACTION_VIEW.
                intent.setData(Uri.parse(new StringBuilder("https://wa.me/").append(phone).append("?text=").append(Uri.encode(message)).toString()));
                ((GuestProfile) host).startActivity(intent);
                break;
            }
            case 3: {
                String userId;
                // Without userProfile the request is still sent, with an empty user id.
                if (DeshBord.userProfile != null) {
                    userId = DeshBord.userProfile.email;
                } else {
                    userId = "";
                }

                HomeFragment fragment = (HomeFragment) host;
                // Both the success and the error outcome go to a ToastResponseListener bound to
                // this fragment.
                PostSavedProfileRequest request = new PostSavedProfileRequest(new ToastResponseListener(fragment),
                        new ToastResponseListener(fragment), userId, (String) extra);
                AppQueue.of(fragment.getContext()).add(request);
                break;
            }
            case 4: {
                ImagePicker.Builder builder = ImagePicker.with((NidSubmit) host);
                builder.crop();
                builder.compress(1024);
                builder.maxResultSize(1080, 1080);
                builder.createIntent(new IntentResultHandler(this, 1));
                break;
            }
            case 5: {
                String postId = (String) extra;
                // Unlike kind 3, this saves through FeedFragment.savePost using the adapter host's
                // Context; without a profile the user id is empty.
                String userId = DeshBord.userProfile != null ? DeshBord.userProfile.email : "";
                FeedFragment.savePost(((PostFeedAdapter) host).host.getContext(), postId, userId);
                break;
            }
            case 6: {
                ImagePicker.Builder builder = ImagePicker.with((SignUpActivity) host);
                builder.crop();
                builder.compress(1024);
                builder.maxResultSize(1080, 1080);
                builder.createIntent(new IntentResultHandler(this, 2));
                break;
            }
            case 7: {
                // Here the picker is attached to the fragment's hosting activity rather than to
                // the fragment.
                FragmentActivity activity = ((ProfileFragment) host).getActivity();
                ImagePicker.Builder builder = ImagePicker.with(activity);
                builder.crop();
                builder.compress(1024);
                builder.maxResultSize(1080, 1080);
                builder.createIntent(new IntentResultHandler(this, 3));
                break;
            }
            default: {
                String phone = "88" + (String) extra;
                // Needs DeshBord.userProfile to be non-null; this branch reads its name directly
                // and throws NullPointerException otherwise.
                String message = "Hello ".concat(DeshBord.userProfile.name).concat(
                        ", আমি আপনার অফার সম্পর্কে জানতে চাই।");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(new StringBuilder("https://wa.me/").append(phone).append("?text=").append(Uri.encode(message)).toString()));
                ((ProfileFragment) host).startActivity(intent);
                break;
            }
        }
    }
}
