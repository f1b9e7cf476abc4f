package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.norritia.offerlagbe.AppQueue;
import com.norritia.offerlagbe.AdsView;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.EmailVerification;
import com.norritia.offerlagbe.ForgotEmailPick;
import com.norritia.offerlagbe.ForgotPassword;
import com.norritia.offerlagbe.MainActivity;
import com.norritia.offerlagbe.R;
import com.norritia.offerlagbe.SavedPostProfile;

import app.callbacks.AdLoadCallback;
import app.callbacks.BaseActivity;
import app.callbacks.SignUpCodeResponseListener;
import app.callbacks.ForgotVerifyCodeRequest;
import app.callbacks.EmailVerificationErrorListener;
import app.callbacks.FeedFragment;
import app.callbacks.HomeFragment;
import app.callbacks.LanguageDialogClickListener;
import app.callbacks.VerificationResponseListener;
import app.callbacks.VerifyCodeRequest;

/**
 * The app's click handlers for a screen's own actions, one case each; target is the object the case
 * acts on.
 */
public final class ScreenActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ScreenActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2: {
                // AdsView back arrow: leave the coins screen.
                ((AdsView) target).finish();
                break;
            }
            case 3: {
                // AdsView "show ad" button (set by AdLoadCallback): show the loaded rewarded ad and
                // add the earned coins to the shown balance through CoinsUpdate.php.
                AdsView adsView = ((AdLoadCallback) target).view;
                if (adsView.rewardedAd != null) {
                    adsView.rewardedAd.show(adsView, rewardItem -> {
                        int coins = Integer.parseInt(AdsView.coinNumView.getText().toString());
                        AdsView.updateCoins(String.valueOf(coins + rewardItem.getAmount()),
                                AdsView.coinNumView, adsView, AdsView.suggestPostButton,
                                AdsView.topPostButton, "abnormal");
                    });
                }
                break;
            }
            case 4: {
                // EmailVerification verify button: check the typed code. The sign-up flows (seller
                // extra Email__Verification, user extra User_Type) create the account on success;
                // the forgot flow goes on to the new password screen.
                EmailVerification verification = (EmailVerification) target;
                verification.verifyProgress.setVisibility(View.VISIBLE);
                Intent intent = verification.getIntent();
                Request<String> request;
                if (intent.hasExtra("Email__Verification") || intent.hasExtra("User_Type")) {
                    request = new VerifyCodeRequest(verification, new SignUpCodeResponseListener(verification), new EmailVerificationErrorListener(verification));
                } else {
                    String email = ForgotEmailPick.selectedEmail;
                    request = new ForgotVerifyCodeRequest(verification, new VerificationResponseListener(verification, email), new EmailVerificationErrorListener(verification), email);
                }
                AppQueue.of(verification).add(request);
                break;
            }
            case 5: {
                // ForgotPassword reset button: both fields filled and equal, then reset the password
                // of the verified email (arguments: context, email, repeated password, new password).
                ForgotPassword screen = (ForgotPassword) target;
                String password = screen.newPasswordInput.getText().toString().trim();
                String rePassword = screen.rePasswordInput.getText().toString().trim();
                if (password.isEmpty()) {
                    screen.newPasswordInput.setError(screen.getString(R.string.Please_enter_pass));
                } else if (rePassword.isEmpty()) {
                    screen.rePasswordInput.setError(screen.getString(R.string.Please_enter_re_password));
                } else if (!password.equals(rePassword)) {
                    screen.rePasswordInput.setError(screen.getString(R.string.Password_not_match));
                } else {
                    ForgotPassword.resetPassword(screen, EmailVerification.pendingEmail, rePassword, password);
                }
                break;
            }
            case 6: {
                // Home language tile: Bangla or English is saved in Settings/My_Lang and the
                // dashboard starts again in it.
                HomeFragment home = (HomeFragment) target;
                new AlertDialog.Builder(home.requireContext())
                        .setItems(new String[]{"বাংলা", "English"}, (dialog, which) -> {
                            BaseActivity.setLocale(home.requireContext(), which == 0 ? "bn" : "en");
                            Intent intent = new Intent(home.requireContext(), DeshBord.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            home.startActivity(intent);
                        })
                        .show();
                break;
            }
            case 7: {
                // Welcome screen Continue: choose the language (0 Bangla, 1 English), then the login
                // page opens.
                MainActivity main = (MainActivity) target;
                new AlertDialog.Builder(main)
                        .setTitle("Offer Lagbe")
                        .setPositiveButton("বাংলা", new LanguageDialogClickListener(this, 0))
                        .setNegativeButton("English", new LanguageDialogClickListener(this, 1))
                        .show();
                break;
            }
            case 8: {
                // Offers search button: reload the feed for the typed text, as a pending search does.
                FeedFragment feed = (FeedFragment) target;
                FeedFragment.searchText = feed.searchInput.getText().toString().trim();
                feed.progressAnimation.setVisibility(View.VISIBLE);
                feed.offers.clear();
                feed.adapter.notifyDataSetChanged();
                feed.searchResultText.setVisibility(View.VISIBLE);
                feed.fetchDashboardData();
                break;
            }
            case 9: {
                // Saved post like button: likes are not given from this screen.
                SavedPostProfile saved = (SavedPostProfile) target;
                Toast.makeText(saved, saved.getString(R.string.You_cannot_like_own_post), Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                break;
        }
    }
}
