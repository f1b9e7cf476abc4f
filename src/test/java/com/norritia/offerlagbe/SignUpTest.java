/*
 * Drives the seller and user sign-up flows through Robolectric activities and checks what reaches
 * the test server. Before each test the login page is built and its sign-up button pressed, which
 * leaves an account-type dialog; a test presses its Sellerbtn or Userbtn to reach SignUpActivity
 * or UserSignUp, while some tests build SignUpActivity directly instead. A form is filled by
 * fillSeller or fillUser and submitted, then followed through EmailVerification, where verify
 * types the code the server recorded and accepts the success dialog, on to Login_page or
 * ForgotPassword. Results are read back from the server's stored profile and last sent code.
 */
package com.norritia.offerlagbe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignUpTest extends AppTest {

    /**
     * Rebuilt before every test; openLogin's sign-up click makes the account-type dialog the
     * latest dialog, which the seller test and openUserForm rely on, so they must press its button
     * before any other dialog appears.
     */
    private Login_page login;

    @Before
    public void openLogin() {
        // setup() takes the activity through create, start and resume, so its views and listeners
        // exist before the click.
        login = Robolectric.buildActivity(Login_page.class).setup().get();
        login.signUpButton.performClick();
    }

    @Test
    public void aSellerSignsUpWithAPhotoVerifiesTheEmailAndLogsIn() throws IOException {
        UserSignUp.pendingEmail = "karim@example.com"; // left by a user sign-up tried before in this process
        ShadowDialog.getLatestDialog().findViewById(R.id.Sellerbtn).performClick();
        SignUpActivity form = Screens.open(login, SignUpActivity.class);
        form.sellerSelectLayout.performClick();
        // The terms link loads the server's terms page into the form's own web view and hides
        // mainContent; the back press checked next restores the form instead of leaving the
        // activity.
        form.termsLink.performClick();
        assertEquals(server.url() + "/OfferLagbe/terms/", shadowOf(form.webView).getLastLoadedUrl());
        assertEquals(View.GONE, form.mainContent.getVisibility());
        form.onBackPressed();
        assertEquals(View.VISIBLE, form.mainContent.getVisibility());

        form.editImageButton.performClick();
        // Picks a red test picture as the shop image; further down, the uploaded copy is expected
        // to be 60 pixels wide and red at (30, 20).
        pick(form, picture("shop", Color.RED));

        // Both password fields match and fillSeller ticks the agree box, so every form check
        // passes and the code request is sent.
        fillSeller(form, "shop@example.com", "secret1", "secret1");
        form.createAccountButton.performClick();
        EmailVerification verification = Screens.open(form, EmailVerification.class);
        verify(verification, server.lastCode("shop@example.com"));
        Login_page again = Screens.open(verification, Login_page.class);

        // These profile values are the fixed ones fillSeller typed, which shows each seller field
        // reached the server.
        Map<String, Object> profile = server.profile("shop@example.com");
        assertEquals("rahimstore", profile.get("username"));
        assertEquals("Rahim Store", profile.get("name"));
        assertEquals("01711000000", profile.get("mobile"));
        assertEquals("Dhaka", profile.get("location"));
        // The profile's image value is a URL; the stored copy is downloaded and decoded to check
        // what was actually uploaded.
        try (InputStream in = new URL((String) profile.get("image")).openStream()) {
            Bitmap saved = BitmapFactory.decodeStream(in);
            assertEquals(60, saved.getWidth());
            // Accepts any strongly red pixel (red above 200, green below 60) rather than exactly
            // Color.RED, so small colour changes in the stored copy do not fail the test.
            assertTrue(Color.red(saved.getPixel(30, 20)) > 200 && Color.green(saved.getPixel(30, 20)) < 60);
        }
        // Logs in on the Login_page that verification opened, proving the account works with the
        // password chosen at sign-up.
        loggedIn(again, "shop@example.com", "secret1");
    }

    @Test
    public void aUserSignsUpVerifiesTheEmailAndLogsIn() {
        UserSignUp form = openUserForm();
        form.privacyLink.performClick();
        assertEquals(server.url() + "/OfferLagbe/Privacy_policy/", shadowOf(form.webView).getLastLoadedUrl());
        form.onBackPressed();
        assertEquals(View.VISIBLE, form.mainContent.getVisibility());

        fillUser(form, "karim@example.com", "Karim Uddin", "secret2", true);
        form.signUpButton.performClick();
        EmailVerification verification = Screens.open(form, EmailVerification.class);
        verify(verification, server.lastCode("karim@example.com"));
        Login_page again = Screens.open(verification, Login_page.class);

        assertEquals("Karim Uddin", server.profile("karim@example.com").get("name"));
        loggedIn(again, "karim@example.com", "secret2");
    }

    @Test
    public void anEmailWithAnAccountGetsAPlainDigitCodeInBanglaAndItsForgottenPasswordIsReset() {
        // Reset because static fields keep their values across tests in the same process.
        EmailVerification.pendingEmail = "";
        // The address already has an account, so after a successful verification the app is
        // expected to show the Already_Have_Account dialog instead of creating a second account.
        server.addAccount("karim@example.com", "oldpass1", "Karim", false);
        // Switches the app to Bangla before the form opens; the code must still be six ASCII
        // digits, not Bengali numerals.
        app().getSharedPreferences("Settings", 0).edit().putString("My_Lang", "bn").apply();
        UserSignUp form = openUserForm();
        fillUser(form, "karim@example.com", "Karim Uddin", "secret2", true);
        form.signUpButton.performClick();
        EmailVerification verification = Screens.open(form, EmailVerification.class);
        String code = server.lastCode("karim@example.com");
        // The code itself is the failure message, so a mismatch shows what was sent.
        assertTrue(code, code.matches("[0-9]{6}"));
        verify(verification, code);
        // verify has already accepted the success dialog; this waits for the second dialog,
        // matched by its message, whose positive button leads to ForgotPassword.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && verification.getString(R.string.Already_Have_Account).equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        ForgotPassword reset = Screens.open(verification, ForgotPassword.class);
        reset.newPasswordInput.setText("newpass1");
        reset.rePasswordInput.setText("newpass1");
        reset.resetBtn.performClick();
        // Matched by prefix and with the app's own spelling, so any text after the first sentence
        // does not matter.
        waitUntil(() -> String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("Password Changed Sucessfully."));
        // A fresh Login_page, since the reset flow leaves no login screen to reuse.
        loggedIn(Robolectric.buildActivity(Login_page.class).setup().get(), "karim@example.com", "newpass1");
    }

    @Test
    public void theFormsRefuseMissingFieldsInTheirOrderAndAWrongCodeCreatesNoAccount() {
        SignUpActivity seller = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // Every field is empty here, yet only the username error is expected, showing the checks
        // stop at the first failing field; each later step fills that field so the next check
        // surfaces.
        seller.createAccountButton.performClick();
        assertEquals(seller.getString(R.string.Please_enter_username), seller.usernameInput.getError().toString());
        seller.usernameInput.setText("rahimstore");
        seller.createAccountButton.performClick();
        assertEquals(seller.getString(R.string.Please_enter_your_email), seller.emailInput.getError().toString());
        // The passwords differ (secret1 and secret2), so this submit is expected to stop at the
        // repeat-password field.
        fillSeller(seller, "shop@example.com", "secret1", "secret2");
        seller.createAccountButton.performClick();
        assertEquals(seller.getString(R.string.Password_not_match), seller.rePasswordInput.getError().toString());
        // The passwords still differ at this point; the test only expects the agree-box toast to
        // be the latest toast.
        seller.agreeCheckBox.setChecked(false);
        seller.createAccountButton.performClick();
        assertEquals(seller.getString(R.string.Must_check_I_agree_box), ShadowToast.getTextOfLatestToast());

        UserSignUp user = openUserForm();
        fillUser(user, "karim@example.com", "", "secret2", true);
        user.signUpButton.performClick();
        assertEquals(user.getString(R.string.Please_enter_full_name), user.nameInput.getError().toString());
        fillUser(user, "karim@example.com", "Karim Uddin", "", true);
        user.signUpButton.performClick();
        assertEquals(user.getString(R.string.Please_enter_your_password), user.passwordInput.getError().toString());
        // No refused submission may request a code, so neither address has one yet.
        assertNull(server.lastCode("shop@example.com"));
        assertNull(server.lastCode("karim@example.com"));

        fillUser(user, "karim@example.com", "Karim Uddin", "secret2", true);
        user.signUpButton.performClick();
        EmailVerification verification = Screens.open(user, EmailVerification.class);
        String code = server.lastCode("karim@example.com");
        // Picks a code sure to be wrong: if the real code is 123456 it types 654321, otherwise
        // 123456.
        verification.codeInput.setText(code.equals("123456") ? "654321" : "123456");
        verification.verifyBtn.performClick();
        // The progress view hiding marks the end of the verify request.
        waitUntil(() -> verification.verifyProgress.getVisibility() == View.GONE);
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), user.getString(R.string.Please_try_another_code_request)));
        // A wrong code must neither create the account nor send a fresh code, so the stored code
        // is unchanged.
        assertNull(server.profile("karim@example.com"));
        assertEquals(code, server.lastCode("karim@example.com"));
    }

    @Test
    public void aFailedCodeRequestGivesTheFormBack() {
        SignUpActivity seller = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        fillSeller(seller, "shop@example.com", "secret1", "secret1");
        // With the server stopped the code request fails, which must hand the form back: the
        // progress bar hides and the button shows Sign_up again.
        server.stop();
        seller.createAccountButton.performClick();
        waitUntil(() -> seller.createProgressBar.getVisibility() == View.GONE);
        assertEquals(seller.getString(R.string.Sign_up), seller.createAccountButton.getText().toString());
    }

    @Test
    public void theCodeCanBeSentAgainWhenTheThreeMinutesAreOver() {
        UserSignUp form = openUserForm();
        fillUser(form, "karim@example.com", "Karim Uddin", "secret2", true);
        form.signUpButton.performClick();
        EmailVerification verification = Screens.open(form, EmailVerification.class);
        // After 60 s of the three-minute countdown, 120 s are left, so the timer reads 02:00, or
        // 01:59 if a tick has just passed, and resend stays hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(View.GONE, verification.resendBtn.getVisibility());
        assertTrue(verification.minuteView.getText().toString().matches("02:00|01:59"));
        // 60 + 121 = 181 s passes the 180 s limit, so the resend button must be visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertEquals(View.VISIBLE, verification.resendBtn.getVisibility());

        verification.resendBtn.performClick();
        waitUntil(() -> verification.resendBtn.getVisibility() == View.GONE);
        // Resending restarts the countdown at three minutes, 03:00 or 02:59.
        assertTrue(verification.minuteView.getText().toString().matches("03:00|02:59"));
        // lastCode now gives the resent code, so the account is created with it.
        verify(verification, server.lastCode("karim@example.com"));
        Screens.open(verification, Login_page.class);
        assertEquals("Karim Uddin", server.profile("karim@example.com").get("name"));
    }

    private UserSignUp openUserForm() {
        // Only works while the account-type dialog from openLogin is still the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.Userbtn).performClick();
        return Screens.open(login, UserSignUp.class);
    }

    private static void fillSeller(SignUpActivity form, String email, String password, String rePassword) {
        // Username, mobile, name and location are fixed; the seller test reads them back from the
        // profile, and the agree box is always ticked.
        form.usernameInput.setText("rahimstore");
        form.emailInput.setText(email);
        form.passwordInput.setText(password);
        form.rePasswordInput.setText(rePassword);
        form.mobileInput.setText("01711000000");
        form.fullNameInput.setText("Rahim Store");
        form.locationInput.setText("Dhaka");
        form.agreeCheckBox.setChecked(true);
    }

    private static void fillUser(UserSignUp form, String email, String name, String password, boolean agree) {
        form.emailInput.setText(email);
        form.nameInput.setText(name);
        form.passwordInput.setText(password);
        form.agreeCheckBox.setChecked(agree);
    }

    /** Types the code, verifies it and creates the account from the success dialog. */
    private static void verify(EmailVerification verification, String code) {
        verification.codeInput.setText(code);
        verification.verifyBtn.performClick();
        // Checks the type first because the next step casts the latest dialog to AlertDialog; any
        // earlier dialog is waited past until the success message shows.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), verification.getString(R.string.Email_verification_success)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
