/*
 * Turns one click into one of six actions chosen by the kind fixed at construction: highlighting
 * an option on CreatePost, opening a WhatsApp chat from one of three screens, toggling a like on a
 * feed post, or sending settings feedback. The owner, extra and payload fields are untyped, and
 * each branch casts them to the types it expects. The caller must therefore pair each kind with
 * matching objects, or onClick throws ClassCastException. Each chat branch builds the same kind of
 * link from a phone number and a name, then starts it as an ACTION_VIEW intent.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.norritia.offerlagbe.AppQueue;
import com.norritia.offerlagbe.CreatePost;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.R;
import com.norritia.offerlagbe.SavedPostProfile;

import app.callbacks.SettingsErrorToastListener;
import app.callbacks.FeedFragment;
import app.callbacks.FeedbackRequest;
import app.callbacks.HomeFragment;
import app.callbacks.FeedbackResponseListener;
import app.callbacks.PostFeedAdapter;
import app.callbacks.SettingsClickListener;
import app.callbacks.SettingsFragment;
import app.callbacks.PostViewHolder;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Click listener that runs one of several actions, chosen by {@code kind}. */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor, so a given listener instance runs the same branch on every
     * click.
     */
    public final int kind;
    /**
     * The screen or adapter that runs the action: CreatePost for kind 1, HomeFragment for 2,
     * PostFeedAdapter for 3 and 4, SavedPostProfile for 5, and a SettingsClickListener otherwise.
     */
    public final Object owner;
    /**
     * Per-kind argument: the clicked LinearLayout (kind 1), a phone number String (2, 4, 5), a
     * post id String (3) or the feedback EditText (default).
     */
    public final Object extra;
    /**
     * Per-kind argument: the option String (kind 1), the name to greet (2, 4, 5), the
     * PostViewHolder (3) or the BottomSheetDialog (default).
     */
    public final Object payload;

    public ActionClickListener(Object owner, Object extra, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        // Kinds 1 to 5 are explicit. Any other value runs the feedback branch and needs owner to
        // be a SettingsClickListener.
        switch (kind) {
            case 1: {
                // Every option layout is reset before the clicked one is highlighted, so
                // afterwards only the clicked layout shows the selected background, and its String
                // is stored as the chosen option.
                LinearLayout[] layouts = ((CreatePost) owner).optionLayouts;
                int count = layouts.length;

                for (int index = 0; index < count; ++index) {
                    layouts[index].setBackgroundResource(R.drawable.un_selected_background);
                }

                ((LinearLayout) extra).setBackgroundResource(R.drawable.selected_background);
                ((CreatePost) owner).selectedOption = (String) payload;
                break;
            }
            case 2: {
                // The number is prefixed with the literal 88, so an extra of "0170" gives
                // "880170".
                String phone = "88" + (String) extra;
                // The name sits between a greeting and a fixed Bengali sentence; the text is then
                // percent-encoded so its spaces, comma and non-ASCII characters survive in the
                // link's query.
                String message = "Hellow ".concat((String) payload).concat(
                        ", আমি আপনার অফার সম্পর্কে বি জানতে চাই।");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The result has the form wa.me/<phone>?text=<encoded message>; for phone "880170"
                // the path part is "880170".
                intent.setData(Uri.parse(new StringBuilder("https://wa.me/").append(phone).append("?text=").append(Uri.encode(message)).toString()));
                ((HomeFragment) owner).startActivity(intent);
                break;
            }
            case 3: {
                String userId;
                if (DeshBord.userProfile != null) {
                    // Without userProfile the like is toggled with an empty user id.
                    userId = DeshBord.userProfile.username;
                } else {
                    userId = "";
                }

                String postId = (String) extra;
                PostViewHolder holder = (PostViewHolder) payload;
                // The holder's like count view and love icon are passed so toggleLike can update
                // that row, and the adapter's host supplies the Context.
                FeedFragment.toggleLike(postId, userId, holder.LikeCountView, holder.LoveIcon, ((PostFeedAdapter) owner).host.getContext());
                break;
            }
            case 4: {
                String phone = "88" + (String) extra;
                String message = "Hello ".concat((String) payload).concat(
                        ", আমি আপনার অফার সম্পর্কে জানতে চাই।");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(new StringBuilder("https://wa.me/").append(phone).append("?text=").append(Uri.encode(message)).toString()));
                ((PostFeedAdapter) owner).host.startActivity(intent);
                break;
            }
            case 5: {
                String phone = "88" + (String) extra;
                String message = "Hello ".concat((String) payload).concat(
                        ", আমি আপনার অফার সম্পর্কে জানতে চাই।");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(new StringBuilder("https://wa.me/").append(phone).append("?text=").append(Uri.encode(message)).toString()));
                ((SavedPostProfile) owner).startActivity(intent);
                break;
            }
            default: {
                // Here the owner is another click listener; its owner field supplies the
                // SettingsFragment used for the error string, the Context and both response
                // handlers.
                SettingsFragment fragment = ((SettingsClickListener) owner).owner;
                EditText input = (EditText) extra;
                String feedback = input.getText().toString();
                // Empty feedback only marks the field with an error and sends nothing. Non-empty
                // text goes out through the app's request queue, with the dialog passed to
                // the success handler.
                if (feedback.isEmpty()) {
                    input.setError(fragment.getString(R.string.Please_enter_feedback));
                } else if (!feedback.isEmpty()) {
                    BottomSheetDialog dialog = (BottomSheetDialog) payload;
                    // Failures go to SettingsErrorToastListener, and AppQueue.of supplies the
                    // request queue for the fragment's Context.
                    AppQueue.of(fragment.getContext()).add(new FeedbackRequest(new FeedbackResponseListener(fragment, dialog),
                            new SettingsErrorToastListener(fragment), feedback));
                }
                break;
            }
        }
    }
}
