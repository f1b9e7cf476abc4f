/*
 * Drives the login screen against the test server. A valid sign-in uploads the device's messaging
 * token and leads to the dashboard; empty fields, a wrong password, or a banned or deleted account
 * keep the user on the screen with a message; the guest popup opens the dashboard in viewer mode.
 * Each test starts from a freshly built Login_page with one non-shop account registered, and
 * handles the guest popup that appears on opening as it needs.
 */
package com.norritia.offerlagbe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends AppTest {

    /**
     * Rebuilt before each test; setup() takes it through create, start and resume.
     */
    private Login_page login;

    @Before
    public void openLogin() {
        server.addAccount("rahim@example.com", "secret1", "Rahim", false);
        login = Robolectric.buildActivity(Login_page.class).setup().get();
    }

    @Test
    public void anActiveAccountOpensTheDashboardAndUploadsTheDeviceToken() {
        // The install's token, made at the app's start as Firebase does (DeshBord asks for it first).
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        // Idling lets the guest popup appear; cancelling it leaves the user on the login form.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.Cancelbtn).performClick();

        loggedIn(login, "rahim@example.com", "secret1");
        // After sign-in, the token fetched above must be stored in the server's profile for this
        // account.
        waitUntil(() -> token.equals(server.profile("rahim@example.com").get("notification_token")));

        Screens.open(login, DeshBord.class);
        // The dashboard loads the signed-in account into its static userProfile, so the wait ends
        // once that email is there.
        waitUntil(() -> DeshBord.userProfile != null && "rahim@example.com".equals(DeshBord.userProfile.email));
    }

    @Test
    public void emptyFieldsWrongPasswordsAndBannedOrDeletedAccountsStayOnTheLoginScreen() {
        // The contact link stays hidden until an account is refused as banned.
        assertEquals(View.GONE, login.contactUsText.getVisibility());
        // Each empty field sets an error on its own input, using the matching string resource.
        logIn(login, "", "secret1");
        assertEquals(login.getString(R.string.Please_enter_your_email), login.emailInput.getError().toString());
        logIn(login, "rahim@example.com", "");
        assertEquals(login.getString(R.string.Please_enter_your_password), login.passwordInput.getError().toString());

        // A wrong password, a banned account and a deleted account each put their own message in
        // the WrongPass text.
        logIn(login, "rahim@example.com", "wrong");
        waitUntil(() -> text(login, R.id.WrongPass).equals(login.getString(R.string.Wrong_email_or_password)));

        server.ban("rahim@example.com");
        logIn(login, "rahim@example.com", "secret1");
        waitUntil(() -> text(login, R.id.WrongPass).equals(login.getString(R.string.Account_banned)));
        // The banned case shows the contact link, and tapping it opens the contact screen.
        login.contactUsText.performClick();
        assertEquals(ContactUsView.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        server.delete("rahim@example.com");
        logIn(login, "rahim@example.com", "secret1");
        waitUntil(() -> text(login, R.id.WrongPass).equals(login.getString(R.string.Account_deleted)));
        // After a refused login the screen stays open and no email is saved in the myApp
        // preferences.
        assertFalse(login.isFinishing());
        assertEquals("", app().getSharedPreferences("myApp", 0).getString("email", ""));
    }

    @Test
    public void theGuestPopupOpensTheDashboardInViewerMode() {
        // Continue in the guest popup finishes the login screen; the dashboard built from the
        // intent it started is then checked tab by tab.
        ShadowDialog.getLatestDialog().findViewById(R.id.Continuebtn).performClick();
        assertTrue(login.isFinishing());
        DeshBord dashboard = dashboard(Screens.next(login, DeshBord.class)).get();
        BottomNavigationView menu = dashboard.findViewById(R.id.BottomMenu);
        View screen = dashboard.getWindow().getDecorView();
        menu.setSelectedItemId(R.id.Offers_bottom);
        menu.setSelectedItemId(R.id.Profile_bottom);
        // In viewer mode, the Profile tab shows viewer labels and the name Guest, and the Settings
        // tab says viewer mode is on.
        waitUntil(() -> shows(screen, "Viewer Profile") && shows(screen, "VIEWER MODE") && shows(screen, "Guest"));
        menu.setSelectedItemId(R.id.home_bottom);
        menu.setSelectedItemId(R.id.Settings_bottom);
        waitUntil(() -> shows(screen, dashboard.getString(R.string.Viewer_mode_enable)) && shows(screen, "Guest"));
    }
}
