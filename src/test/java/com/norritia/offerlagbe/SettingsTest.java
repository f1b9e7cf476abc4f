/*
 * Robolectric tests for the dashboard's Settings tab and the screens its rows open. Each test
 * seeds `server` with accounts, posts or coins, opens a signed-in dashboard through settings(),
 * clicks rows, and then checks views, toasts, dialogs, started intents and the server's records.
 * The dashboard's shop type and two ad unit ids are static, so resetStatics clears them before
 * each test, and again inside any test that opens a second dashboard. Helpers such as boost,
 * changePassword and feedback fill and submit one dialog each and hand it back for error checks.
 * Native graphics mode lets picked pictures decode and lets the QR bitmap be read back with ZXing.
 */
package com.norritia.offerlagbe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Map;

import app.callbacks.AdsCoinResponseListener;
import app.callbacks.SettingsFragment;

import links.LinkEncoder;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 16: the Settings tab of the dashboard and the screens its rows open. Native graphics, so that
 * picked pictures decode and the QR code is really drawn.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest extends AppTest {

    /**
     * Shared fixture account. Tests create it with addAccount(SHOP, PW, name, true); the plain
     * user and reader accounts pass false instead and get no shop-only rows.
     */
    static final String SHOP = "shop@example.com";
    static final String PW = "secret1";

    /**
     * Controller of the dashboard under test. settingsTab and started read from it, so a dashboard
     * must be opened before either is called; tests reassign it whenever they open another
     * dashboard.
     */
    ActivityController<DeshBord> dash;

    /**
     * Runs before every test. Without it, values from an earlier test or an earlier dashboard
     * would survive, and the waits for interstitialAdId and adsUnitId to become non-empty would
     * pass at once on stale ids.
     */
    @Before
    public void resetStatics() {
        DeshBord.shopType = "";
        GetVerifyBadge.interstitialAdId = "";
        AdsView.adsUnitId = "";
    }

    /** Opens the dashboard signed in as email and goes to its Settings tab. */
    SettingsFragment settings(String email) {
        // Replaces any earlier controller, so later calls to started() read the new dashboard.
        dash = dashboard(email);
        return settingsTab();
    }

    /**
     * Selects the tab through the static bottom menu, then reads the fragment from the current
     * dash. It therefore works for a second dashboard only after dash has been reassigned.
     */
    SettingsFragment settingsTab() {
        DeshBord.bottomMenu.setSelectedItemId(R.id.Settings_bottom);
        SettingsFragment s = dash.get().settingsFragment;
        // The tab has loaded once its how-to link is in (a reply after the test would reach a closed tab).
        waitUntil(() -> !s.youtubeLink.isEmpty());
        return s;
    }

    /**
     * Looks the view up in the fragment's own layout; an id that layout does not hold gives null
     * and a NullPointerException at the caller.
     */
    static View row(SettingsFragment s, int id) {
        return s.getView().findViewById(id);
    }

    /**
     * Robolectric removes each intent from the queue as it returns it, so every call consumes one
     * started screen and returns null once none is left. Call order therefore matters.
     */
    Intent started() {
        return shadowOf(dash.get()).getNextStartedActivity();
    }

    /**
     * setup() drives the activity through create, start and resume until it is visible, so its
     * views and listeners are ready when this returns.
     */
    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Null if no toast has been shown since Robolectric last reset its state.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String string(int id) {
        return app().getString(id);
    }

    @Test
    public void aPlainUserAndAViewerSeeOnlyTheirRows() {
        server.addAccount("user@example.com", PW, "Rahim", false);
        SettingsFragment s = settings("user@example.com");
        assertEquals("Rahim", ((TextView) row(s, R.id.SettingINName)).getText().toString());
        for (int id : new int[] {R.id.Privacy_Set, R.id.QrViewer, R.id.VerfifyBtn}) {
            assertEquals(View.GONE, row(s, id).getVisibility());
        }
        assertEquals(View.VISIBLE, row(s, R.id.EditProfileBtn).getVisibility());

        // The second half opens a guest dashboard, so the shop type left by the first dashboard
        // must be cleared first.
        resetStatics();
        enterAsGuest();
        dash = dashboard();
        SettingsFragment viewer = settingsTab();
        // A guest sees the viewer-mode label in place of a name, and only account-free rows such
        // as feedback remain.
        assertEquals(string(R.string.Viewer_mode_enable), ((TextView) row(viewer, R.id.SettingINName)).getText().toString());
        for (int id : new int[] {R.id.EditProfileBtn, R.id.ChangePassBtn, R.id.Privacy_Set, R.id.AccountDeleteBtn,
                R.id.QrViewer, R.id.AdsClickView, R.id.getverifiedBadge}) {
            assertEquals(View.GONE, row(viewer, id).getVisibility());
        }
        assertEquals(View.VISIBLE, row(viewer, R.id.FeedbackBtn).getVisibility());
    }

    /** Requests go through the app's one queue: sending feedback again starts no new dispatcher threads. */
    @Test
    public void repeatedFeedbackStartsNoNewRequestThreads() {
        server.addAccount(SHOP, PW, "Shop", true);
        SettingsFragment s = settings(SHOP);
        long before = dispatchers();
        for (int i = 0; i < 3; i++) {
            feedback(s, "Great app " + i);
        }
        assertTrue(dispatchers() <= before);
    }

    /**
     * Scans every live thread in the JVM, not only the app's, and keeps those that are Volley
     * NetworkDispatcher instances.
     */
    static long dispatchers() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.isAlive() && t instanceof com.android.volley.NetworkDispatcher).count();
    }

    @Test
    public void thePrivateSwitchUpdatesTheAccountAndHidesItsPostsFromOthers() {
        server.addAccount(SHOP, PW, "Shop", true);
        String post = server.addPost(SHOP, "Food", "Half price pizza", 50, 3);
        server.addAccount("other@example.com", PW, "Other", true);
        String other = server.addPost("other@example.com", "Food", "Free drinks", 20, 3);
        SettingsFragment s = settings(SHOP);
        SwitchMaterial privateSwitch = (SwitchMaterial) row(s, R.id.PrivateSwich);
        assertFalse(privateSwitch.isChecked());
        // The row opens a confirmation alert; only its positive button sends the update.
        row(s, R.id.AcPrivateBtn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The switch flips only after the server's reply, so the toast is awaited before the
        // switch is checked.
        waitUntil(() -> string(R.string.Success).equals(toast()));
        assertTrue(privateSwitch.isChecked());
        assertEquals("OnlyMe", server.profile(SHOP).get("privacy_type"));
        // Waits for a push whose second field is the status-update title; the update is not
        // complete until it appears.
        waitUntil(() -> server.pushes().stream().anyMatch(p -> p[1].equals("Account Status Update")));

        server.addAccount("reader@example.com", PW, "Reader", false);
        resetStatics();
        dash = dashboard("reader@example.com");
        DeshBord.bottomMenu.setSelectedItemId(R.id.Offers_bottom);
        // Waiting for the other shop's post proves the list has loaded. Without it, the noneMatch
        // below would pass on an empty list.
        waitUntil(() -> DeshBord.offersFragment.offers.stream().anyMatch(o -> other.equals(((Map) o).get("Post_Id"))));
        assertTrue(DeshBord.offersFragment.offers.stream().noneMatch(o -> post.equals(((Map) o).get("Post_Id"))));
    }

    @Test
    public void aRefusedPrivacyUpdateAsksToRetry() {
        server.addAccount(SHOP, PW, "Shop", true);
        SettingsFragment s = settings(SHOP);
        server.delete(SHOP);
        row(s, R.id.AcPrivateBtn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> ("Please, " + string(R.string.Retry)).equals(toast()));
        // A refused update must send no push.
        assertTrue(server.pushes().isEmpty());
    }

    @Test
    public void thePostAudienceChoiceUpdatesTheAccount() {
        server.addAccount(SHOP, PW, "Shop", true);
        SettingsFragment s = settings(SHOP);
        row(s, R.id.PostAudienceBtn).performClick();
        // Public is on by default. Turning Notifiers on turns public off, so the two switches act
        // as a choice between them.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((SwitchMaterial) dialog.findViewById(R.id.public_switch)).isChecked());
        ((SwitchMaterial) dialog.findViewById(R.id.Notifiers_Swich)).setChecked(true);
        assertFalse(((SwitchMaterial) dialog.findViewById(R.id.public_switch)).isChecked());
        // The choice is sent only when the dialog closes, hence the dismiss before the wait.
        dialog.dismiss();
        waitUntil(() -> "Notifiers".equals(server.profile(SHOP).get("privacy_type")));
    }

    /** Picks a picture for one of NidSubmit's three buttons, as the image picker hands it back. */
    static void pick(NidSubmit nid, View button) {
        // The button is clicked first so that NidSubmit knows which of its three slots the next
        // picked picture fills.
        button.performClick();
        pick(nid, picture("nid", Color.GRAY));
    }

    @Test
    public void theVerifiedBadgeRowGoesThroughTheAdToTheNidRequestAndItsPendingStatus() {
        server.addAccount(SHOP, PW, "Shop", true);
        SettingsFragment s = settings(SHOP);
        // The interstitial id comes from the Settings tab's own load, and the badge screen needs
        // it before it can fetch an ad.
        waitUntil(() -> !GetVerifyBadge.interstitialAdId.isEmpty());
        row(s, R.id.VerfifyBtn).performClick();
        GetVerifyBadge badge = start(GetVerifyBadge.class, started());
        waitUntil(() -> badge.interstitialAd != null);
        badge.applyBtn.performClick();
        // Apply shows the loaded ad as a dialog. Until that dialog closes, no next screen may
        // start.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertNull(shadowOf(badge).getNextStartedActivity());
        // Closing the ad is what lets the badge screen start NidSubmit.
        ad.dismiss();
        NidSubmit nid = start(NidSubmit.class, shadowOf(badge).getNextStartedActivity());
        pick(nid, nid.captureFrontButton);
        pick(nid, nid.selectBackButton);
        pick(nid, nid.selectSelfieButton);
        nid.submitButton.performClick();
        waitUntil(() -> string(R.string.Verifying_request_success).equals(toast()));
        assertEquals(View.GONE, nid.totalContainer.getVisibility());

        // A fresh NidSubmit, opened with no extras, reads the stored request and shows the pending
        // status instead of the upload form.
        NidSubmit back = start(NidSubmit.class, new Intent(app(), NidSubmit.class));
        waitUntil(() -> string(R.string.Verification_status_pending).equals(back.instructionText.getText().toString()));
        assertEquals(View.GONE, back.totalContainer.getVisibility());
    }

    @Test
    public void eachMissingNidImageAndAFailedRequestAreRefused() {
        server.addAccount(SHOP, PW, "Shop", true);
        settings(SHOP);
        NidSubmit nid = start(NidSubmit.class, new Intent(app(), NidSubmit.class));
        // Each missing picture is refused in order (front, back, selfie), one toast per click, and
        // no upload begins.
        nid.submitButton.performClick();
        assertEquals(string(R.string.Please_upload_front_image), toast());
        pick(nid, nid.captureFrontButton);
        nid.submitButton.performClick();
        assertEquals(string(R.string.Please_upload_back_image), toast());
        pick(nid, nid.selectBackButton);
        nid.submitButton.performClick();
        assertEquals(string(R.string.Please_upload_selfie_image), toast());
        // The progress bar is never shown for a submission refused on the device.
        assertEquals(View.GONE, nid.progressBar.getVisibility());
        pick(nid, nid.selectSelfieButton);
        // All three pictures are present, but the account is gone on the server, so the request
        // fails and the form stays visible for another try.
        server.delete(SHOP);
        nid.submitButton.performClick();
        waitUntil(() -> string(R.string.Verification_request_failed_to_receive).equals(nid.instructionText.getText().toString()));
        assertEquals(View.VISIBLE, nid.totalContainer.getVisibility());
    }

    static String link(String postId) {
        // Post links use this fixed host with the encoded post id, independent of server.url().
        return "https://www.offerapi.example/OfferLagbe/go.php?post=" + LinkEncoder.encode(postId);
    }

    /** Opens the boost dialog of one AdsView button and applies with the given link. */
    static void boost(MaterialButton button, String link) {
        button.performClick();
        // The boost dialog is an AlertDialog whose layout holds the link field and the apply
        // button.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.PostLinkIn)).setText(link);
        dialog.findViewById(R.id.ApplyBtn).performClick();
    }

    @Test
    public void theCoinsScreenCreditsARewardedAdAndBoostsAPostToTopAndSuggested() {
        server.addAccount(SHOP, PW, "Shop", true);
        String post = server.addPost(SHOP, "Food", "Half price pizza", 50, 3);
        server.setCoins(SHOP, 150);
        SettingsFragment s = settings(SHOP);
        waitUntil(() -> !AdsView.adsUnitId.isEmpty());
        // The first visit since the app started, with the balance answering before the costs.
        AdsView.coinRate = AdsView.suggestPostCost = AdsView.topPostCost = "";
        // Holding the costs reply lets the balance reply arrive first; the screen must still fill
        // in both costs once the reply is released.
        server.hold("coins_view.php");
        row(s, R.id.ShowAdsBtn).performClick();
        AdsView ads = start(AdsView.class, started());
        waitUntil(() -> AdsView.coinNumView.getText().toString().equals("150"));
        server.release("coins_view.php");
        waitUntil(() -> ads.coinsTextView.getText().toString().contains("50 coins")
                && ads.coinsTextView.getText().toString().contains("100 coins"));
        // With 150 coins, both boosts (100 and 50) are affordable, so both buttons are enabled.
        assertTrue(AdsView.suggestPostButton.isEnabled() && AdsView.topPostButton.isEnabled());

        waitUntil(() -> ads.adsShowButton.isEnabled());
        // Keeps the shown ad so the test can later check that a different one was loaded after it
        // was used.
        RewardedAd shown = ads.rewardedAd;
        ads.adsShowButton.performClick();
        waitUntil(() -> Integer.valueOf(151).equals(server.coins(SHOP)) && AdsView.coinNumView.getText().toString().equals("151"));
        // Closing the reward dialog is needed before the next wait, which expects a new ad in
        // place of the one just used.
        ShadowDialog.getLatestDialog().dismiss();
        waitUntil(() -> ads.rewardedAd != null && ads.rewardedAd != shown);

        boost(AdsView.topPostButton, link(post));
        waitUntil(() -> Integer.valueOf(51).equals(server.coins(SHOP)) && AdsView.coinNumView.getText().toString().equals("51"));
        boost(AdsView.suggestPostButton, link(post));
        waitUntil(() -> Integer.valueOf(1).equals(server.coins(SHOP)) && AdsView.coinNumView.getText().toString().equals("1"));

        // A new dashboard for the same user: its home list must hold the post boosted to top.
        dash = dashboard();
        waitUntil(() -> dash.get().homeFragment.offers.stream().anyMatch(o -> post.equals(((Map) o).get("Post_Id"))));
        DeshBord.bottomMenu.setSelectedItemId(R.id.Offers_bottom);
        // Idling the main looper lets the offers fragment attach before its tab layout is used.
        shadowOf(Looper.getMainLooper()).idle();
        // The second tab (index 1) is where the suggested boost must appear.
        DeshBord.offersFragment.tabLayout.getTabAt(1).select();
        waitUntil(() -> DeshBord.offersFragment.offers.stream().anyMatch(o -> post.equals(((Map) o).get("Post_Id"))));
    }

    @Test
    public void aBoostIsRefusedWithoutALinkOrWithTooFewCoins() {
        server.addAccount(SHOP, PW, "Shop", true);
        String post = server.addPost(SHOP, "Food", "Half price pizza", 50, 3);
        server.setCoins(SHOP, 99);
        SettingsFragment s = settings(SHOP);
        row(s, R.id.ShowAdsBtn).performClick();
        AdsView ads = start(AdsView.class, started());
        waitUntil(() -> ads.coinsTextView.getText().toString().contains("100 coins")
                && AdsView.coinNumView.getText().toString().equals("99"));
        assertFalse(AdsView.topPostButton.isEnabled());

        // performClick calls the click listener even on a disabled button, so the dialog still
        // opens here.
        boost(AdsView.topPostButton, "");
        EditText input = (EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.PostLinkIn);
        // An empty link is refused on the field itself, before any request is made.
        assertEquals(string(R.string.Please_enter_your_post_link), input.getError().toString());
        boost(AdsView.topPostButton, link(post));
        // Lets 500 ms pass, then checks that the balance is still 99 and the dialog is still open,
        // so no boost was charged.
        runFor(500);
        assertEquals(Integer.valueOf(99), server.coins(SHOP));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void aReplyWithNoCoinRatesLeavesTheCoinsScreenOpen() throws JSONException {
        server.addAccount(SHOP, PW, "Shop", true);
        signIn(SHOP);
        AdsView ads = start(AdsView.class, new Intent(app(), AdsView.class));
        // Waiting for the screen's own rates first means the emptiness checked below comes from
        // this reply replacing them, not from a load still in flight.
        waitUntil(() -> !ads.coinRates.isEmpty());
        // Calls the listener directly with an empty coin array; the screen must keep running
        // rather than finish.
        new AdsCoinResponseListener(ads).onResponse(new JSONObject("{\"coin\":[]}"));
        assertTrue(ads.coinRates.isEmpty());
        assertFalse(ads.isFinishing());
    }

    @Test
    public void editProfileIsPrefilledSavedAfterThePasswordAndShownInTheHeader() {
        server.addAccount(SHOP, PW, "Shop", true);
        SettingsFragment s = settings(SHOP);
        row(s, R.id.EditProfileBtn).performClick();
        EditProfile edit = start(EditProfile.class, started());
        // The form is prefilled from the account: the name, and the username "shop".
        assertEquals("Shop", edit.shopNameInput.getText().toString());
        assertEquals("shop", edit.usernameInput.getText().toString());
        edit.shopNameInput.setText("Shop Two");
        edit.updateProfileBtn.performClick();
        // The first button only reveals the password step; nothing is sent until finalUpdateBtn is
        // clicked.
        assertEquals(View.VISIBLE, edit.secondPart.getVisibility());
        edit.passwordInput.setText(PW);
        edit.finalUpdateBtn.performClick();
        // Waits for the success dialog, identified by its OK button, before clicking it.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.OkBtn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.OkBtn).performClick();
        assertTrue(edit.isFinishing());
        assertEquals("Shop Two", server.profile(SHOP).get("name"));

        // Takes the intent EditProfile started as it finished, and uses it to open a fresh
        // dashboard in place of the destroyed one.
        Intent again = shadowOf(edit).getNextStartedActivity();
        dash.destroy();
        resetStatics();
        dash = dashboard(again);
        // The header reads the static userProfile, so the test waits for it before opening the
        // tab.
        waitUntil(() -> DeshBord.userProfile != null);
        assertEquals("Shop Two", ((TextView) row(settingsTab(), R.id.SettingINName)).getText().toString());
    }

    @Test
    public void editProfileRefusesAnEmptyFormAnEmptyAndAWrongPassword() {
        server.addAccount(SHOP, PW, "Shop", true);
        settings(SHOP);
        EditProfile edit = start(EditProfile.class, new Intent(app(), EditProfile.class));
        edit.updateProfileBtn.performClick();
        // An unchanged form is refused on the first step, and the password step stays hidden.
        assertEquals("Please, Enter the Fill", edit.errorText.getText().toString());
        assertEquals(View.GONE, edit.secondPart.getVisibility());
        edit.shopNameInput.setText("Shop Two");
        edit.updateProfileBtn.performClick();
        edit.finalUpdateBtn.performClick();
        assertEquals("Please Enter Your Password", edit.errorText.getText().toString());
        edit.passwordInput.setText("wrong");
        edit.finalUpdateBtn.performClick();
        // A wrong password is refused by the server, and the stored name is left as it was.
        waitUntil(() -> edit.errorText.getText().toString().contains("Wrong Password"));
        assertEquals("Shop", server.profile(SHOP).get("name"));
    }

    /** Fills and sends the change-password sheet. */
    static Dialog changePassword(SettingsFragment s, String old, String fresh, String again) {
        // Opens the sheet and submits it with the three given values; the sheet is returned so
        // callers can read the errors on its fields.
        row(s, R.id.ChangePassBtn).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.OldPassword)).setText(old);
        ((EditText) sheet.findViewById(R.id.NewPassword)).setText(fresh);
        ((EditText) sheet.findViewById(R.id.Re_EnteredPassword)).setText(again);
        sheet.findViewById(R.id.PassChangeBtn).performClick();
        return sheet;
    }

    static boolean alertSays(String text) {
        // Null-safe: false until some alert is showing, and true only if its message contains the
        // text.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        return alert != null && alert.isShowing() && shadowOf(alert).getMessage().toString().contains(text);
    }

    @Test
    public void changePasswordChecksTheOldOneAndLoginWorksWithTheNewOne() {
        server.addAccount(SHOP, PW, "Shop", true);
        SettingsFragment s = settings(SHOP);
        // Changes the password to a new value (same value entered twice) and waits for the success
        // alert.
        changePassword(s, PW, "newpass1", "newpass1");
        waitUntil(() -> alertSays("Password Changed Sucess!!"));

        Login_page login = start(Login_page.class, new Intent(app(), Login_page.class));
        // The next checks prove that the new password signs in and reaches the dashboard.
        loggedIn(login, SHOP, "newpass1");
        assertEquals(DeshBord.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changePasswordRefusesEmptyMismatchedAndWrongOldPasswords() {
        server.addAccount(SHOP, PW, "Shop", true);
        SettingsFragment s = settings(SHOP);
        Dialog sheet = changePassword(s, "", "newpass1", "newpass1");
        // An empty old password is refused on its own field, before any request is made.
        assertEquals(string(R.string.Please_enter_old_pass), ((EditText) sheet.findViewById(R.id.OldPassword)).getError().toString());
        sheet = changePassword(s, PW, "newpass1", "newpass2");
        assertEquals(string(R.string.Password_not_match), ((EditText) sheet.findViewById(R.id.Re_EnteredPassword)).getError().toString());
        // A mismatch is marked on the re-entered field, and the sheet stays open.
        assertTrue(sheet.isShowing());
        changePassword(s, "wrong", "newpass1", "newpass1");
        // A wrong old password passes the local checks; the server's reply shows in an alert.
        waitUntil(() -> alertSays("Error: Old password not match"));
    }

    @Test
    public void theContactHelpHowToPrivacyAndTermsRowsOpenTheirPages() {
        server.addAccount(SHOP, PW, "Shop", true);
        SettingsFragment s = settings(SHOP);
        row(s, R.id.ContectUsBtn).performClick();
        ContactUsView contact = start(ContactUsView.class, started());
        contact.contactNumberLayout.performClick();
        // Each contact row starts an external intent: a dial action, a wa.me link and a mailto
        // address.
        assertEquals(Intent.ACTION_DIAL, shadowOf(contact).getNextStartedActivity().getAction());
        contact.whatsappLayout.performClick();
        assertEquals("wa.me", shadowOf(contact).getNextStartedActivity().getData().getHost());
        contact.emailLayout.performClick();
        assertEquals("mailto", shadowOf(contact).getNextStartedActivity().getData().getScheme());
        contact.backButton.performClick();
        assertTrue(contact.isFinishing());

        row(s, R.id.HelpFAQ).performClick();
        // The FAQ row opens a URI whose fragment is "faq".
        assertEquals("faq", started().getData().getFragment());
        waitUntil(() -> !s.youtubeLink.isEmpty());
        row(s, R.id.HowUse).performClick();
        Dialog howTo = ShadowDialog.getLatestDialog();
        howTo.findViewById(R.id.Youtube).performClick();
        // The YouTube button opens the how-to link the tab loaded from the server.
        assertEquals(server.url() + "/OfferLagbe/how-to/", started().getDataString());
        howTo.findViewById(R.id.Website).performClick();
        assertEquals("how-it-works", started().getData().getFragment());

        // Privacy and terms load inside the tab's own web view, which takes the place of the main
        // content until the back button restores it.
        for (int page : new int[] {R.id.PrivacyPolicyBtn, R.id.TermsConditionBtn}) {
            row(s, page).performClick();
            assertEquals(View.VISIBLE, s.webView.getVisibility());
            assertEquals(View.GONE, s.mainContent.getVisibility());
            assertTrue(shadowOf(s.webView).getLastLoadedUrl().startsWith(server.url() + "/OfferLagbe/"));
            row(s, R.id.backbtn).performClick();
            assertEquals(View.GONE, s.webView.getVisibility());
            assertEquals(View.VISIBLE, s.mainContent.getVisibility());
        }
    }

    /** Opens the feedback sheet and sends the text. */
    static Dialog feedback(SettingsFragment s, String text) {
        // Opens the sheet, enters the text and sends it; the sheet is returned so callers can
        // check errors or whether it is still shown.
        row(s, R.id.FeedbackBtn).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.reviewTxt)).setText(text);
        sheet.findViewById(R.id.SendFeedbackButton).performClick();
        return sheet;
    }

    @Test
    public void feedbackIsSentWithASuccessDialogAndAPush() {
        server.addAccount(SHOP, PW, "Shop", true);
        SettingsFragment s = settings(SHOP);
        Dialog sheet = feedback(s, "Great app");
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.SucessTxt) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.Successfully_added), ((TextView) done.findViewById(R.id.SucessTxt)).getText().toString());
        // The push's second field is the feedback title, and its fourth field must read "true".
        waitUntil(() -> server.pushes().stream().anyMatch(p -> p[1].equals("Your Feadback") && p[3].equals("true")));
        // The OK button of the success dialog also closes the feedback sheet.
        done.findViewById(R.id.OkBtn).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void emptyFeedbackIsRefusedAndAGuestCanSendFeedback() {
        enterAsGuest();
        dash = dashboard();
        SettingsFragment s = settingsTab();
        // Empty text is refused on the field itself. A guest, with no account, can still send.
        Dialog sheet = feedback(s, "");
        assertEquals(string(R.string.Please_enter_feedback), ((EditText) sheet.findViewById(R.id.reviewTxt)).getError().toString());
        feedback(s, "Nice offers");
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.SucessTxt) != null);
    }

    @Test
    public void deleteAccountRefusesAWrongPasswordThenTheAccountCannotLogIn() {
        server.addAccount(SHOP, PW, "Shop", true);
        SettingsFragment s = settings(SHOP);
        row(s, R.id.AccountDeleteBtn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Continue reveals the password area, and deletion is asked for only from there.
        dialog.findViewById(R.id.ContinueBtn).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.InputPasswordArea).getVisibility());
        EditText password = (EditText) dialog.findViewById(R.id.InputPassword);
        View delete = dialog.findViewById(R.id.DeleteAccountBtn);
        delete.performClick();
        assertEquals(string(R.string.Please_enter_your_password), password.getError().toString());
        password.setText("wrong");
        delete.performClick();
        TextView report = (TextView) dialog.findViewById(R.id.ReportView);
        // A wrong password is reported inside the dialog rather than as a field error.
        waitUntil(() -> report.getText().toString().equals(string(R.string.Password_not_match)));
        password.setText(PW);
        delete.performClick();
        // A correct password finishes the dashboard, opens the login screen and removes the stored
        // email.
        waitUntil(() -> dash.get().isFinishing());
        assertEquals(Login_page.class.getName(), started().getComponent().getClassName());
        assertNull(app().getSharedPreferences("myApp", 0).getString("email", null));

        Login_page login = start(Login_page.class, new Intent(app(), Login_page.class));
        logIn(login, SHOP, PW);
        // Signing in again is then refused with the account-deleted message.
        waitUntil(() -> login.wrongPassText.getText().toString().equals(string(R.string.Account_deleted)));
    }

    @Test
    public void logoutClearsTheLocalStoresAndOpensTheLoginScreen() {
        server.addAccount(SHOP, PW, "Shop", true);
        SettingsFragment s = settings(SHOP);
        // Seeds a viewed post and a stored notification, so logout can be shown to clear both.
        new ViewsHelper(app()).markPostViewed("7");
        new DatabaseHelper(app()).insertNotification("body", "Title", 1000L);
        row(s, R.id.LogoutBtn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work the logout posted before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dash.get().isFinishing());
        assertEquals(Login_page.class.getName(), started().getComponent().getClassName());
        // Logout removes the email and the shop type from the "myApp" preferences, clears viewed
        // posts and empties the notification table.
        assertFalse(app().getSharedPreferences("myApp", 0).contains("email"));
        assertFalse(app().getSharedPreferences("myApp", 0).contains("SHOP_TYPE"));
        assertFalse(new ViewsHelper(app()).isPostViewed("7"));
        try (Cursor c = new DatabaseHelper(app()).getData()) {
            assertEquals(0, c.getCount());
        }
    }

    @Test
    public void theProfileQrCodeHoldsTheDeepLinkToTheGuestProfileAndIsSavedAndShared() throws Exception {
        String id = server.addAccount(SHOP, PW, "Qr Corner", true);
        SettingsFragment s = settings(SHOP);
        row(s, R.id.QrViewer).performClick();
        ProfileQRCode qr = start(ProfileQRCode.class, started());
        Bitmap bitmap = ((BitmapDrawable) qr.qrCodeImage.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Reads the drawn bitmap back with ZXing to get its text, which must be the fixed-host
        // deep link to the profile's encoded id.
        String content = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals("https://api.example/go.php?profile=" + LinkEncoder.encode(id), content);

        qr.downloadButton.performClick();
        assertEquals(string(R.string.QRCode_saved_to_gallery), toast());
        qr.shareButton.performClick();
        Intent chooser = shadowOf(qr).getNextStartedActivity();
        // The share chooser wraps an intent whose text is the same link.
        assertEquals(content, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // Delivering the link to the dashboard must start GuestProfile with the account id as its
        // ProfileId extra.
        dash.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(content)));
        Intent guest = started();
        assertEquals(GuestProfile.class.getName(), guest.getComponent().getClassName());
        assertEquals(id, guest.getStringExtra("ProfileId"));
        // clickedEmail is static, so it is cleared first; the profile must then show the shop's
        // name.
        GuestProfile.clickedEmail = "";
        GuestProfile profile = start(GuestProfile.class, guest);
        waitUntil(() -> shows(profile.getWindow().getDecorView(), "Qr Corner"));
    }
}
