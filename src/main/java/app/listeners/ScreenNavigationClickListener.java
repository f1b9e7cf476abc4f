package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norritia.offerlagbe.All_NotificationView;
import com.norritia.offerlagbe.ContactUsView;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.Login_page;
import com.norritia.offerlagbe.Nofitfied_shopList;
import com.norritia.offerlagbe.ProfileQRCode;
import com.norritia.offerlagbe.SignUpActivity;

import app.callbacks.FeedFragment;
import app.callbacks.FullscreenImageAdapter;
import app.callbacks.LoginClickListener;
import app.callbacks.LoginResponseListener;
import app.callbacks.PostSuccessListener;
import app.callbacks.ProfileUpdateResponseListener;

import links.LinkEncoder;

/**
 * The app's click handlers that leave or open a screen (and the Offers search toggle and the profile
 * link share), one case each; target is the object the case acts on.
 */
public final class ScreenNavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ScreenNavigationClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                // Notification history back arrow: leave the screen.
                ((All_NotificationView) target).finish();
                break;
            }
            case 2: {
                // Create post, "Successfully Published" dialog: OK closes the create-post screen.
                PostSuccessListener listener = (PostSuccessListener) target;
                listener.activity.finish();
                break;
            }
            case 3: {
                // Edit profile, "Successfully updated" dialog: OK starts the dashboard afresh, which
                // loads the saved profile into its headers, and closes the edit-profile screen.
                ProfileUpdateResponseListener listener = (ProfileUpdateResponseListener) target;
                listener.host.startActivity(new Intent(listener.host, DeshBord.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                listener.host.finish();
                break;
            }
            case 4: {
                // Tap on a full-screen image (FullscreenImageAdapter): close the viewer.
                ((FullscreenImageAdapter) target).activity.finish();
                break;
            }
            case 7: {
                // Login page, guest popup: Continue enters the dashboard in viewer mode (an email and
                // a shop type stored, so no account is loaded; SettingsFragment shows viewer mode).
                Login_page page = (Login_page) target;
                page.getSharedPreferences("myApp", Context.MODE_PRIVATE).edit().putString("email", "Guest").putString("SHOP_TYPE", "Guest").apply();
                page.startActivity(new Intent(page, DeshBord.class));
                page.finish();
                break;
            }
            case 8: {
                // Login page, account type dialog: the seller button opens the seller sign-up.
                LoginClickListener listener = (LoginClickListener) target;
                listener.loginPage.startActivity(new Intent(listener.loginPage, SignUpActivity.class));
                break;
            }
            case 9: {
                // Login page, banned account: "Contact us" opens the contact screen.
                LoginResponseListener listener = (LoginResponseListener) target;
                listener.loginPage.startActivity(new Intent(listener.loginPage, ContactUsView.class));
                break;
            }
            case 10: {
                // Notified shops list back arrow: leave the screen.
                ((Nofitfied_shopList) target).finish();
                break;
            }
            case 11: {
                // Offers search toggle: show or hide the search bar.
                FeedFragment feed = (FeedFragment) target;
                feed.searchView.setVisibility(feed.searchView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            }
            case 12: {
                // Profile QR screen: share the profile link the QR code holds.
                ProfileQRCode qr = (ProfileQRCode) target;
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, "https://api.example/go.php?profile=" + LinkEncoder.encode(DeshBord.userProfile.id));
                qr.startActivity(Intent.createChooser(share, "Share profile"));
                break;
            }
            default:
                break;
        }
    }
}
