/*
 * One click handler shared across many screens. The action code picks a branch, and each branch
 * casts target and extra to the types it expects, so objects that don't match the action fail with
 * ClassCastException at click time. The branches delete a stored notification, clear inputs,
 * refuse likes on one's own post, share a post link, open sign-up, save a QR bitmap, swap layouts,
 * dismiss dialogs or resend user data.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norritia.offerlagbe.All_NotificationView;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.GuestProfile;
import com.norritia.offerlagbe.ProfileQRCode;
import com.norritia.offerlagbe.R;
import com.norritia.offerlagbe.UserSignUp;

import links.LinkEncoder;

/**
 * Click handler whose behaviour is chosen by {@code action}; {@code target}
 * and {@code extra} are cast according to that action.
 */
public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick; any value outside 0 to 9 falls to the default branch.
     */
    public final int action;
    public final Object target;
    public final Object extra;

    public MultiActionClickListener(int action, Object target, Object extra) {
        this.action = action;
        this.target = target;
        this.extra  = extra;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                NotificationAdapter host = (NotificationAdapter) target;
                String idText = (String) extra;
                All_NotificationView notificationView = host.activity;
                // The id arrives as text and is parsed here, so a non-numeric id throws
                // NumberFormatException before anything is deleted.
                notificationView.databaseHelper.deleteNotification(Integer.parseInt(idText));
                // Reloading straight after the delete keeps the displayed list in step with the
                // database.
                notificationView.loadNotifications();
                return;
            }

            // Here target is the TextInputLayout and extra is its field; the end icon is hidden at
            // the same time the text is emptied.
            case 1:
                ((TextInputLayout) target).setEndIconVisible(false);
                ((TextInputEditText) extra).setText("");
                return;

            // Same pattern as action 1, but for a plain EditText whose clear control is a separate
            // ImageView.
            case 2:
                ((ImageView) target).setVisibility(View.GONE);
                ((EditText) extra).setText("");
                return;

            // Liking one's own post is refused with a long toast, and the icon is set to the
            // click_love drawable.
            case 3: {
                GuestProfile profile = (GuestProfile) target;
                ImageView likeIcon = (ImageView) extra;
                Toast.makeText(profile, profile.getString(R.string.You_cannot_like_own_post), Toast.LENGTH_LONG).show();
                likeIcon.setImageResource(R.drawable.click_love);
                return;
            }

            case 4: {
                HomeFragment host = (HomeFragment) target;
                String id = (String) extra;
                // The post id is passed through LinkEncoder before it is appended to the link's
                // query.
                String relLink = "https://www.offerapi.example/OfferLagbe/go.php?post=" + LinkEncoder.encode(id);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, relLink);
                // The link text itself serves as the chooser title.
                host.startActivity(Intent.createChooser(share, "" + relLink));
                return;
            }

            // Opens the sign-up screen from the login page held by LoginClickListener, then
            // dismisses the dialog given as extra.
            case 5: {
                LoginClickListener host = (LoginClickListener) target;
                AlertDialog d = (AlertDialog) extra;
                host.loginPage.startActivity(new Intent(host.loginPage, UserSignUp.class));
                d.dismiss();
                return;
            }

            case 6: {
                ProfileQRCode host = (ProfileQRCode) target;
                Bitmap bmp = (Bitmap) extra;
                // With a null bitmap nothing is written, and only the download-failed message is
                // shown.
                if (bmp != null) {
                    // insertImage returns null when the image cannot be stored. Appending
                    // System.currentTimeMillis() gives each save its own title, such as qr_code_
                    // followed by the current milliseconds.
                    String path = MediaStore.Images.Media.insertImage(host.getContentResolver(),
                            bmp,
                            "qr_code_" + System.currentTimeMillis(),
                            "QR Code from OfferLagbe");
                    if (path != null) {
                        Toast.makeText(host,
                                host.getString(R.string.QRCode_saved_to_gallery),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(host,
                                host.getString(R.string.Failed),
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(host,
                            host.getString(R.string.Download_failed),
                            Toast.LENGTH_LONG).show();
                }
                return;
            }

            case 7: {
                LinearLayout showLayout = (LinearLayout) target;
                LinearLayout loadingLayout = (LinearLayout) extra;
                showLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                return;
            }

            // One tap dismisses both the bottom sheet and the login dialog.
            case 8: {
                com.google.android.material.bottomsheet.BottomSheetDialog sheet = (com.google.android.material.bottomsheet.BottomSheetDialog) target;
                AlertDialog loginDialog = (AlertDialog) extra;
                sheet.dismiss();
                loginDialog.dismiss();
                return;
            }

            case 9: {
                ProfileFragment f = (ProfileFragment) target;
                ImageView likeIcon = (ImageView) extra;
                Toast.makeText(f.getContext(), f.getString(R.string.You_cannot_like_own_post), Toast.LENGTH_LONG).show();
                likeIcon.setImageResource(R.drawable.click_love);
                return;
            }

            // The default branch resends user data through the hosting DeshBord. If the fragment
            // sits in any other activity, or in none, nothing happens and the dialog stays open.
            default: {
                ImageSaveResponseListener listener = (ImageSaveResponseListener) target;
                AlertDialog dialog = (AlertDialog) extra;
                androidx.fragment.app.Fragment fr = listener.fragment;
                if (fr.getActivity() instanceof DeshBord) {
                    ((DeshBord) fr.getActivity()).sendUserData();
                    dialog.dismiss();
                }
                return;
            }
        }
    }
}
