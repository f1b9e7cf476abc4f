/*
 * Robolectric tests of the password reset path: the login screen's forgot button opens
 * ForgotEmailPick, a valid email leads to EmailVerification with the code the fake server
 * recorded, and a correct code opens ForgotPassword. The setup clears the static selectedEmail and
 * pendingEmail so a previous test's email does not carry over, adds one account and opens the
 * email screen. Screens.open is used to reach each screen the previous one starts. One test
 * completes a reset and logs in with the new password, and the other checks each refusal in order
 * along the same path.
 */
package com.norritia.offerlagbe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ForgotPasswordTest extends AppTest {

    /**
     * The email-entry screen opened in setup and shared by both tests.
     */
    private ForgotEmailPick pick;

    @Before
    public void openForgotPassword() {
        // Static fields outlive activities in the test process, so they are emptied before each
        // test.
        ForgotEmailPick.selectedEmail = "";
        EmailVerification.pendingEmail = "";
        server.addAccount("rahim@example.com", "secret1", "Rahim", false);
        Login_page login = Robolectric.buildActivity(Login_page.class).setup().get();
        login.forgotPassButton.performClick();
        pick = Screens.open(login, ForgotEmailPick.class);
    }

    @Test
    public void theEmailedCodeLetsTheUserSetANewPasswordAndLogInWithIt() {
        ForgotPassword reset = verifiedReset();
        reset.newPasswordInput.setText("newpass1");
        reset.rePasswordInput.setText("newpass1");
        reset.resetBtn.performClick();
        // String.valueOf turns a missing message into text, so the poll keeps waiting instead of
        // failing before the success dialog appears.
        waitUntil(() -> String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("Password Changed Sucessfully."));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the confirm click start the login screen before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();

        loggedIn(Screens.open(reset, Login_page.class), "rahim@example.com", "newpass1");
    }

    @Test
    public void anEmptyOrUnknownEmailAWrongCodeAndUnequalPasswordsAreRefused() {
        // An empty field is rejected on the spot with a field error and no request.
        pick.verifyBtn.performClick();
        assertEquals(pick.getString(R.string.Please_enter_your_email), pick.emailInput.getError().toString());
        pick.emailInput.setText("nobody@example.com");
        pick.verifyBtn.performClick();
        waitUntil(() -> pick.getString(R.string.Sorry_account_not_found).equals(ShadowToast.getTextOfLatestToast()));
        // An unknown email shows a toast, and the server records no code for it.
        assertNull(server.lastCode("nobody@example.com"));

        pick.emailInput.setText("rahim@example.com");
        pick.verifyBtn.performClick();
        EmailVerification verification = Screens.open(pick, EmailVerification.class);
        String code = server.lastCode("rahim@example.com");
        // Always picks a code other than the real one: if the sent code is 123456 the test types
        // 654321, otherwise it types 123456, so the entry is wrong in every case.
        verification.codeInput.setText(code.equals("123456") ? "654321" : "123456");
        verification.verifyBtn.performClick();
        // The reply is asynchronous; the progress view goes back to GONE once it is handled, and
        // only then is the dialog read.
        waitUntil(() -> verification.verifyProgress.getVisibility() == View.GONE);
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), pick.getString(R.string.Please_try_another_code_request)));
        // A wrong code shows the retry message and starts no ForgotPassword screen.
        assertNull(Screens.next(verification, ForgotPassword.class));

        // The same screen then accepts the real code, so a failed attempt does not block a later
        // right one.
        verification.codeInput.setText(code);
        verification.verifyBtn.performClick();
        ForgotPassword reset = Screens.open(verification, ForgotPassword.class);
        // The latest dialog is kept so the test can prove that mismatched passwords open no new
        // dialog.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        reset.newPasswordInput.setText("newpass1");
        reset.rePasswordInput.setText("newpass2");
        reset.resetBtn.performClick();
        // newpass1 against newpass2 sets an error on the repeat field and sends no reset.
        assertEquals(reset.getString(R.string.Password_not_match), reset.rePasswordInput.getError().toString());
        assertEquals(before, ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * Runs the valid path up to the new-password screen: a known email, then the exact code the
     * server recorded for it.
     */
    private ForgotPassword verifiedReset() {
        pick.emailInput.setText("rahim@example.com");
        pick.verifyBtn.performClick();
        EmailVerification verification = Screens.open(pick, EmailVerification.class);
        verification.codeInput.setText(server.lastCode("rahim@example.com"));
        verification.verifyBtn.performClick();
        return Screens.open(verification, ForgotPassword.class);
    }
}
