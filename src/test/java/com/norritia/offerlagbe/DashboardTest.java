/*
 * Robolectric tests of the DeshBord dashboard activity, using AppTest helpers to add accounts on
 * the fake server, sign in, launch the dashboard and wait on conditions. The first test loads a
 * profile, walks the bottom menu tabs and checks that back returns to home before finishing. The
 * second covers the banned, deleted and signed-out start paths. The third stops the server to
 * check the failure dialog and the exit. DeshBord holds bottomMenu, userProfile, offersFragment
 * and profileFragment as static fields, so the assertions read what the running activity stored
 * there.
 */
package com.norritia.offerlagbe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class DashboardTest extends AppTest {

    @Test
    public void theDashboardLoadsTheUserAndItsTabsSwitch() {
        server.addAccount("shop@example.com", "secret", "Rahim Store", true);
        DeshBord dash = dashboard("shop@example.com").get();
        // userProfile is static, so these checks read the profile the dashboard stored for the
        // account added just above.
        assertEquals("shop@example.com", DeshBord.userProfile.email);
        assertEquals("Rahim Store", DeshBord.userProfile.name);
        // Home is the first fragment shown, and currentFragment tracks the fragment the bottom
        // menu last brought up.
        assertSame(dash.homeFragment, dash.currentFragment);

        // Menu clicks switch fragments asynchronously, so each click is followed by a wait on
        // isVisible before currentFragment is compared.
        DeshBord.bottomMenu.findViewById(R.id.Offers_bottom).performClick();
        waitUntil(() -> DeshBord.offersFragment.isVisible());
        assertSame(DeshBord.offersFragment, dash.currentFragment);
        DeshBord.bottomMenu.findViewById(R.id.Profile_bottom).performClick();
        waitUntil(() -> DeshBord.profileFragment.isVisible());
        assertSame(DeshBord.profileFragment, dash.currentFragment);
        DeshBord.bottomMenu.findViewById(R.id.Settings_bottom).performClick();
        waitUntil(() -> dash.settingsFragment.isVisible());
        // The other three fragments must be hidden, not removed, because the test reads isHidden
        // on the same instances it saw earlier.
        assertTrue(DeshBord.offersFragment.isHidden() && DeshBord.profileFragment.isHidden() && dash.homeFragment.isHidden());

        // Back from a non-home tab first returns to home and moves the menu selection back to
        // home_bottom. Only a second back, made from home, finishes the activity.
        dash.onBackPressed();
        waitUntil(() -> dash.homeFragment.isVisible());
        assertSame(dash.homeFragment, dash.currentFragment);
        assertEquals(R.id.home_bottom, DeshBord.bottomMenu.getSelectedItemId());
        assertTrue(dash.settingsFragment.isHidden());
        dash.onBackPressed();
        assertTrue(dash.isFinishing());
    }

    @Test
    public void bannedAndDeletedAccountsGetTheirDialogAndNoEmailOpensWelcome() {
        // Each case signs in and then builds a fresh dashboard, so the account state set on the
        // server decides which start path runs.
        server.addAccount("banned@example.com", "secret", "Banned Shop", true);
        server.ban("banned@example.com");
        signIn("banned@example.com");
        DeshBord banned = dashboard().get();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // contains rather than equals, so the banned message may carry more text around the string
        // resource.
        assertTrue(shadowOf(dialog).getMessage().toString().contains(banned.getString(R.string.Your_account_is_banned)));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the positive click posted before the started chat
        // intent and isFinishing are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(banned).getNextStartedActivity().getDataString().startsWith("https://wa.me/"));
        assertTrue(banned.isFinishing());

        server.addAccount("gone@example.com", "secret", "Gone Shop", true);
        server.delete("gone@example.com");
        signIn("gone@example.com");
        DeshBord deleted = dashboard().get();
        // getLatestAlertDialog still returns the banned dialog until a new one appears, so the
        // wait is for a different instance.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
        assertEquals(deleted.getString(R.string.Your_account_is_deleted),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Clearing the myApp preferences drops the stored sign-in, so the next dashboard has no
        // email and must start MainActivity and finish.
        app().getSharedPreferences("myApp", 0).edit().clear().apply();
        DeshBord nobody = dashboard().get();
        assertEquals(MainActivity.class.getName(), shadowOf(nobody).getNextStartedActivity().getComponent().getClassName());
        assertTrue(nobody.isFinishing());
    }

    @Test
    public void withoutTheServerTheDashboardSaysSoAndExits() {
        // The account is signed in locally but never added, and the server is stopped before
        // launch, so the profile request cannot reach it.
        signIn("shop@example.com");
        server.stop();
        DeshBord dash = dashboard().get();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The failure message is the resource string followed by a newline and the retry line.
        assertEquals(dash.getString(R.string.Server_connection_failed) + "\nTry again", shadowOf(dialog).getMessage().toString());
        // A toast for the failed data fetch comes alongside the dialog.
        waitUntil(() -> dash.getString(R.string.Data_getting_failed).equals(ShadowToast.getTextOfLatestToast()));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dash.isFinishing());
    }
}
