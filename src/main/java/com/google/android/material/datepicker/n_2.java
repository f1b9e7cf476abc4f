package com.google.android.material.datepicker;

import android.view.View;

/**
 * The app's click handlers, one case each; r is the object the case acts on.
 */
public final class n_2 implements View.OnClickListener {
    public final int q;
    public final Object r;

    public n_2(int q, Object r) {
        this.q = q;
        this.r = r;
    }

    @Override
    public final void onClick(View view) {
        switch (q) {
            case 11: {
                // Offers search toggle: show or hide the search bar.
                app.callbacks.FeedFragment feed = (app.callbacks.FeedFragment) r;
                feed.searchView.setVisibility(feed.searchView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            }
            case 4: {
                // Tap on a full-screen image (FullscreenImageAdapter): close the viewer.
                ((app.callbacks.FullscreenImageAdapter) r).activity.finish();
                break;
            }
            case 2: {
                // Create post, "Successfully Published" dialog: OK closes the create-post screen.
                app.callbacks.PostSuccessListener listener = (app.callbacks.PostSuccessListener) r;
                listener.activity.finish();
                break;
            }
            case 3: {
                // Edit profile, "Successfully updated" dialog: OK starts the dashboard afresh, which
                // loads the saved profile into its headers, and closes the edit-profile screen.
                app.callbacks.ProfileUpdateResponseListener listener = (app.callbacks.ProfileUpdateResponseListener) r;
                listener.host.startActivity(new android.content.Intent(listener.host, com.norritia.offerlagbe.DeshBord.class)
                        .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK));
                listener.host.finish();
                break;
            }
            case 8: {
                // Login page, account type dialog: the seller button opens the seller sign-up.
                app.callbacks.LoginClickListener listener = (app.callbacks.LoginClickListener) r;
                listener.loginPage.startActivity(new android.content.Intent(listener.loginPage, com.norritia.offerlagbe.SignUpActivity.class));
                break;
            }
            case 9: {
                // Login page, banned account: "Contact us" opens the contact screen.
                app.callbacks.LoginResponseListener listener = (app.callbacks.LoginResponseListener) r;
                listener.loginPage.startActivity(new android.content.Intent(listener.loginPage, com.norritia.offerlagbe.ContactUsView.class));
                break;
            }
            case 1: {
                // Notification history back arrow: leave the screen.
                ((com.norritia.offerlagbe.All_NotificationView) r).finish();
                break;
            }
            case 7: {
                // Login page, guest popup: Continue enters the dashboard in viewer mode (an email and
                // a shop type stored, so no account is loaded; SettingsFragment shows viewer mode).
                com.norritia.offerlagbe.Login_page page = (com.norritia.offerlagbe.Login_page) r;
                page.getSharedPreferences("myApp", 0).edit().putString("email", "Guest").putString("SHOP_TYPE", "Guest").apply();
                page.startActivity(new android.content.Intent(page, com.norritia.offerlagbe.DeshBord.class));
                page.finish();
                break;
            }
            case 10: {
                // Notified shops list back arrow: leave the screen.
                ((com.norritia.offerlagbe.Nofitfied_shopList) r).finish();
                break;
            }
            case 12: {
                // Profile QR screen: share the profile link the QR code holds.
                com.norritia.offerlagbe.ProfileQRCode qr = (com.norritia.offerlagbe.ProfileQRCode) r;
                android.content.Intent share = new android.content.Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(android.content.Intent.EXTRA_TEXT, "https://api.example/go.php?profile=" + links.LinkEncoder.encode((String) com.norritia.offerlagbe.DeshBord.adManager.n));
                qr.startActivity(android.content.Intent.createChooser(share, "Share profile"));
                break;
            }
            default:
                break;
        }
    }
}
