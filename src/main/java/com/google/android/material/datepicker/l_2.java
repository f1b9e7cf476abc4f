package com.google.android.material.datepicker;

import android.view.View;

/**
 * The app's click handlers, one case each; r is the object the case acts on.
 */
public final class l_2 implements View.OnClickListener {
    public final int q;
    public final Object r;

    public l_2(int q, Object r) {
        this.q = q;
        this.r = r;
    }

    @Override
    public final void onClick(View view) {
        switch (q) {
            case 6: {
                // Home language tile: Bangla or English is saved in Settings/My_Lang and the
                // dashboard starts again in it.
                app.callbacks.HomeFragment home = (app.callbacks.HomeFragment) r;
                new android.app.AlertDialog.Builder(home.requireContext())
                        .setItems(new String[]{"বাংলা", "English"}, (dialog, which) -> {
                            app.callbacks.BaseActivity.setLocale(home.requireContext(), which == 0 ? "bn" : "en");
                            android.content.Intent intent = new android.content.Intent(home.requireContext(), com.norritia.offerlagbe.DeshBord.class);
                            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            home.startActivity(intent);
                        })
                        .show();
                break;
            }
            case 8: {
                // Offers search button: reload the feed for the typed text, as a pending search does.
                app.callbacks.FeedFragment feed = (app.callbacks.FeedFragment) r;
                app.callbacks.FeedFragment.searchText = feed.searchInput.getText().toString().trim();
                feed.progressAnimation.setVisibility(View.VISIBLE);
                feed.offers.clear();
                feed.adapter.notifyDataSetChanged();
                feed.searchResultText.setVisibility(View.VISIBLE);
                feed.fetchDashboardData();
                break;
            }
            case 3: {
                // AdsView "show ad" button (set by AdLoadCallback): show the loaded rewarded ad and
                // add the earned coins to the shown balance through CoinsUpdate.php.
                com.norritia.offerlagbe.AdsView adsView = ((app.callbacks.AdLoadCallback) r).view;
                if (adsView.rewardedAd != null) {
                    adsView.rewardedAd.show(adsView, rewardItem -> {
                        int coins = Integer.parseInt(com.norritia.offerlagbe.AdsView.coinNumView.getText().toString());
                        com.norritia.offerlagbe.AdsView.fetchAds(String.valueOf(coins + rewardItem.getAmount()),
                                com.norritia.offerlagbe.AdsView.coinNumView, adsView, com.norritia.offerlagbe.AdsView.suggestPostButton,
                                com.norritia.offerlagbe.AdsView.topPostButton, "abnormal");
                    });
                }
                break;
            }
            case 2: {
                // AdsView back arrow: leave the coins screen.
                ((com.norritia.offerlagbe.AdsView) r).finish();
                break;
            }
            case 4: {
                // EmailVerification verify button: check the typed code. The sign-up flows (seller
                // extra Email__Verification, user extra User_Type) create the account on success;
                // the forgot flow goes on to the new password screen.
                com.norritia.offerlagbe.EmailVerification verification = (com.norritia.offerlagbe.EmailVerification) r;
                verification.verifyProgress.setVisibility(View.VISIBLE);
                android.content.Intent intent = verification.getIntent();
                com.android.volley.Request<String> request;
                if (intent.hasExtra("Email__Verification") || intent.hasExtra("User_Type")) {
                    request = new app.callbacks.VerifyCodeRequest(verification, new app.callbacks.EmailCodeListener2(verification), new app.callbacks.EmailVerificationErrorListener(verification));
                } else {
                    String email = com.norritia.offerlagbe.ForgotEmailPick.selectedEmail;
                    request = new app.callbacks.EmailCodeRequest2(verification, new app.callbacks.VerificationResponseListener(verification, email), new app.callbacks.EmailVerificationErrorListener(verification), email);
                }
                com.android.volley.toolbox.Volley.newRequestQueue(verification).add(request);
                break;
            }
            case 5: {
                // ForgotPassword reset button: both fields filled and equal, then reset the password
                // of the verified email (arguments: context, email, repeated password, new password).
                com.norritia.offerlagbe.ForgotPassword screen = (com.norritia.offerlagbe.ForgotPassword) r;
                String password = screen.newPasswordInput.getText().toString().trim();
                String rePassword = screen.rePasswordInput.getText().toString().trim();
                if (password.isEmpty()) {
                    screen.newPasswordInput.setError(screen.getString(com.norritia.offerlagbe.R.string.Please_enter_pass));
                } else if (rePassword.isEmpty()) {
                    screen.rePasswordInput.setError(screen.getString(com.norritia.offerlagbe.R.string.Please_enter_re_password));
                } else if (!password.equals(rePassword)) {
                    screen.rePasswordInput.setError(screen.getString(com.norritia.offerlagbe.R.string.Password_not_match));
                } else {
                    com.norritia.offerlagbe.ForgotPassword.resetPassword(screen, com.norritia.offerlagbe.EmailVerification.pendingEmail, rePassword, password);
                }
                break;
            }
            case 7: {
                // Welcome screen Continue: choose the language (0 Bangla, 1 English), then the login
                // page opens.
                com.norritia.offerlagbe.MainActivity main = (com.norritia.offerlagbe.MainActivity) r;
                new android.app.AlertDialog.Builder(main)
                        .setTitle("Offer Lagbe")
                        .setPositiveButton("বাংলা", new app.callbacks.LanguageDialogClickListener(this, 0))
                        .setNegativeButton("English", new app.callbacks.LanguageDialogClickListener(this, 1))
                        .show();
                break;
            }
            case 9: {
                // Saved post like button: likes are not given from this screen.
                com.norritia.offerlagbe.SavedPostProfile saved = (com.norritia.offerlagbe.SavedPostProfile) r;
                android.widget.Toast.makeText(saved, saved.getString(com.norritia.offerlagbe.R.string.You_cannot_like_own_post), android.widget.Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                break;
        }
    }
}
