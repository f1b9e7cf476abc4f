/*
 * Checks MainActivity's welcome screen: the notification permission request on first launch, the
 * language dialog behind the continue button, and that the chosen language shows on later screens.
 * The second test covers the explanation dialog shown after a refusal, and the skipped request
 * once the permission is granted.
 */
package com.norritia.offerlagbe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class WelcomeLanguageTest extends AppTest {

    @Test
    public void continueSavesTheChosenLanguageAndTheNextScreensShowIt() {
        MainActivity welcome = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On a first launch without a refusal, the activity asks for POST_NOTIFICATIONS directly.
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(welcome).getLastRequestedPermission().requestedPermissions);

        welcome.continueButton.performClick();
        // The language dialog's positive button, with no other choice made, is expected to save
        // Bangla.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work posted to the main thread so the saved setting and the next screen are in
        // place before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("bn", app().getSharedPreferences("Settings", 0).getString("My_Lang", ""));
        assertTrue(welcome.isFinishing());

        Login_page login = Screens.open(welcome, Login_page.class);
        assertEquals("লগইন", text(login, R.id.LoginBtn));
        login.forgotPassButton.performClick();
        ForgotEmailPick forgot = Screens.open(login, ForgotEmailPick.class);
        assertTrue(shows(forgot.getWindow().getDecorView(), "পাসওয়ার্ড ভুলে গেছেন?"));
    }

    @Test
    public void theNotificationPromptIsExplainedAfterARefusalAndSkippedOnceGranted() {
        // Marks the permission as refused before, which makes the activity explain first instead
        // of asking.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true);
        MainActivity welcome = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog explanation = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Notification Permission", shadowOf(explanation).getTitle().toString());
        // Nothing is requested until the explanation is accepted.
        assertNull(shadowOf(welcome).getLastRequestedPermission());
        explanation.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(welcome).getLastRequestedPermission().requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity granted = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(granted).getLastRequestedPermission());
        // Once granted, neither a request nor a new dialog appears, so the latest dialog is still
        // the earlier explanation.
        assertEquals(explanation, ShadowAlertDialog.getLatestAlertDialog());
    }
}
