/*
 * Robolectric tests cover the dashboard's Profile tab, signed in as a seller, a plain user or a
 * guest, and the offer form it opens. openProfile signs in with dashboard(email), selects the
 * Profile item on the static bottomMenu and waits for the static profileFragment to have a view.
 * The tests then read the fragment's public view fields. Data is seeded through server helpers and
 * PHP endpoint calls, and follow-on screens are built from the Intent the dashboard records as
 * started. Statics on ProfileFragment and CreatePost persist between tests, so two of them are
 * reset before each test.
 */
package com.norritia.offerlagbe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import app.callbacks.ProfileActionClickListener;
import app.callbacks.ProfileFragment;
import app.callbacks.ClickedProfileResponseListener;
import app.callbacks.ServerCountListener;
import app.callbacks.SocialLinkClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Map;

import links.LinkEncoder;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import util.DateFormatter;

/** Job 14: the Profile tab of the dashboard, signed in as a seller or a plain user. */
public class ProfileTabTest extends AppTest {

    /**
     * Seller account used by nearly every test.
     */
    static final String SHOP = "shop@example.com";

    @Before
    public void resetStatics() {
        // postEditMode and interstitialAdId are static and reset to empty. The publish test waits
        // for interstitialAdId to become non-empty, which only proves a fresh load if it starts
        // empty.
        ProfileFragment.postEditMode = "";
        CreatePost.interstitialAdId = "";
    }

    /** Signs in, starts the dashboard and opens its Profile tab. */
    ProfileFragment openProfile(String email) {
        // Waiting for getView() makes sure the fragment has built its views before callers touch
        // its fields.
        dashboard(email);
        DeshBord.bottomMenu.setSelectedItemId(R.id.Profile_bottom);
        ProfileFragment profile = DeshBord.profileFragment;
        waitUntil(() -> profile.getView() != null);
        return profile;
    }

    static View card(ProfileFragment p, int i) {
        // Card i is the i-th child of postContainer; the refresh test shows the newest post at
        // index 0.
        return p.postContainer.getChildAt(i);
    }

    @Test
    public void theHeaderShowsTheSellerAndHisCounts() throws Exception {
        server.addAccount(SHOP, "secret1", "Rahim Store", true);
        server.addAccount("buyer@example.com", "secret2", "Karim", false);
        // Approving verification is what makes verifyBadge visible below.
        server.reviewVerification(SHOP, true);
        call("notified_operation.php", "shop_email", enc(SHOP), "user_email", enc("buyer@example.com"));
        call("watchers_details.php", "clicked_email", enc(SHOP), "user_email", enc("buyer@example.com"));
        // Three posts, so the post count is expected to read "3".
        for (int i = 0; i < 3; i++) {
            server.addPost(SHOP, "Electronics", "Offer " + i, 20, 7);
        }

        ProfileFragment p = openProfile(SHOP);

        assertTrue(shows(p.getView(), "Rahim Store"));
        // Once the post count has arrived, the other header counts are asserted without a further
        // wait.
        waitUntil(() -> p.totalPost.getText().toString().equals("3"));
        assertEquals("1", p.totalWatcherView.getText().toString());
        assertEquals("1", p.totalNotifiersView.getText().toString());
        // Empty profile fields show hint strings instead of values.
        assertEquals(p.getString(R.string.Set_number_if_comfortable), p.mobileView.getText().toString());
        assertEquals(p.getString(R.string.Set_location_if_comfortable), p.locationView.getText().toString());
        assertEquals(SHOP, p.emailView.getText().toString());
        assertEquals("rahimstore", p.usernameView.getText().toString());
        assertEquals(p.getString(R.string.Set_description_how_do_you_like), p.profileDescription.getText().toString());
        assertEquals(View.VISIBLE, p.verifyBadge.getVisibility());
        assertEquals(View.VISIBLE, p.createPostLayout.getVisibility());
        // The static notifierCount mirrors the notifiers count shown in the header.
        assertEquals(1, ProfileFragment.notifierCount);
        waitUntil(() -> p.profileImage.getDrawable() != null && p.coverImage.getDrawable() != null);
    }

    @Test
    public void aPlainUserGetsTheUserLayout() {
        server.addAccount(SHOP, "secret1", "Rahim Store", true);
        server.addAccount("buyer@example.com", "secret2", "Karim", false);
        call("notified_operation.php", "shop_email", enc(SHOP), "user_email", enc("buyer@example.com"));
        // Two different accounts visit the buyer's profile, so the watcher count is 2, while the
        // buyer notifies only one shop.
        for (String visitor : new String[] {SHOP, "rina@example.com"}) {
            call("watchers_details.php", "clicked_email", enc("buyer@example.com"), "user_email", enc(visitor));
        }
        ProfileFragment p = openProfile("buyer@example.com");

        assertTrue(shows(p.getView(), "Karim"));
        // The notifying count is the shops the user notifies, not the visitors the header counts.
        waitUntil(() -> p.totalWatcherView.getText().toString().equals("2") && ProfileFragment.notifyingCountView.getText().toString().equals("1"));
        // A plain user gets no badge, no posting area and no tabs; the saved-posts link and the
        // user info block are shown instead.
        assertEquals(View.GONE, p.verifyBadge.getVisibility());
        assertEquals(View.GONE, p.postSetLayout.getVisibility());
        assertEquals(View.GONE, p.profileTabBtn.getVisibility());
        assertEquals(View.VISIBLE, p.savedPostLink.getVisibility());
        assertEquals(View.VISIBLE, p.userMainInfo.getVisibility());
        p.notifyingClick.performClick();
        // The notifying row opens the list of shops the user notifies.
        assertEquals(Nofitfied_shopList.class.getName(), shadowOf(p.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ownPostsShowTheirDetailsTabsAndRefresh() throws Exception {
        server.addAccount(SHOP, "secret1", "Rahim Store", true);
        String id = server.addPost(SHOP, "Electronics", "Half price phones", 50, 7);
        server.addAccount("buyer@example.com", "secret2", "Karim", false);
        // One like makes LikesView "1"; the 500 coins let the "top" coin spend succeed, so
        // Position shows "top"; the review gives one row in reviewsContainer.
        call("like_history.php", "post_id", id, "user_id", "user2");
        server.setCoins(SHOP, 500);
        call("expense_coin.php", "Email", enc(SHOP), "PostId", id, "Type", "top");
        call("review_server.php", "Owener_email", enc(SHOP), "name", "Karim", "totalRating", "4", "body", "Good shop");

        ProfileFragment p = openProfile(SHOP);
        waitUntil(() -> p.postContainer.getChildCount() == 1);
        View card = card(p, 0);
        assertEquals("Half price phones", text(card, R.id.DescriptView));
        assertEquals("top", text(card, R.id.Position));
        assertEquals("Approved", text(card, R.id.Status));
        assertEquals("1", text(card, R.id.LikesView));
        // Privacy is shown between bars, as "| Public |".
        assertEquals("| Public |", text(card, R.id.Privacy));
        assertEquals("0", text(card, R.id.totalView));
        assertTrue(text(card, R.id.ExpireDate).startsWith(" End : "));
        assertEquals("ONLINE", text(card, R.id.LocationView));
        // The expected date is DateFormatter's rendering of the millisecond value stored under
        // "Date" in the post map.
        assertEquals(DateFormatter.formatDate(Long.parseLong(p.postList.get(0).get("Date"))), text(card, R.id.DateView));
        waitUntil(() -> p.reviewsContainer.getChildCount() == 1);

        // Tab 1 hides the posts and shows the reviews; selecting tab 0 shows the posts again.
        p.profileTabBtn.getTabAt(1).select();
        assertEquals(View.GONE, p.postContainer.getVisibility());
        assertEquals(View.VISIBLE, p.reviewsViewMain.getVisibility());
        p.profileTabBtn.getTabAt(0).select();
        assertEquals(View.VISIBLE, p.postContainer.getVisibility());

        // A post added after loading appears only after a pull-to-refresh, and it lands as the
        // first card.
        server.addPost(SHOP, "Gadget", "Cheap earphones", 20, 3);
        pull(p.swipeRefresh);
        waitUntil(() -> p.postContainer.getChildCount() == 2);
        assertEquals("Cheap earphones", text(card(p, 0), R.id.DescriptView));
    }

    @Test
    public void socialLinksOpenTheStoredLinkOrSayItIsNotSet() throws Exception {
        server.addAccount(SHOP, "secret1", "Rahim Store", true);
        // Facebook is stored as a bare handle and Youtube as a full URL; Instagram is left unset.
        call("update_data_profile.php", "Email", enc(SHOP), "Password", enc("secret1"),
                "Facebook", "rahimstore", "Youtube", "https://youtube.com/@rahim");
        ProfileFragment p = openProfile(SHOP);
        Activity dash = p.requireActivity();

        p.facebookButton.performClick();
        // The Facebook button prefixes the handle with the facebook.com address, while Youtube
        // opens exactly as stored; the unset Instagram link gives a toast with a trailing space.
        assertEquals("https://facebook.com/rahimstore", shadowOf(dash).getNextStartedActivity().getDataString());
        p.youtubeButton.performClick();
        assertEquals("https://youtube.com/@rahim", shadowOf(dash).getNextStartedActivity().getDataString());
        p.instagramButton.performClick();
        assertEquals("Not Set Instagram link ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anotherUsersProfileShowsHisLinksAndPosts() throws Exception {
        server.addAccount(SHOP, "secret1", "Rahim Store", true);
        call("update_data_profile.php", "Email", enc(SHOP), "Password", enc("secret1"), "Facebook", "rahimstore");
        server.addPost(SHOP, "Electronics", "Half price phones", 50, 7);
        server.addAccount("buyer@example.com", "secret2", "Karim", false);
        call("review_server.php", "Owener_email", enc(SHOP), "name", "Karim", "totalRating", "4", "body", "Good shop");
        DeshBord dash = dashboard("buyer@example.com").get();
        // A second ProfileFragment given a Clicked_Email argument shows that account's profile;
        // commitNow attaches it synchronously so its fields exist before the wait.
        ProfileFragment viewed = new ProfileFragment();
        Bundle args = new Bundle();
        args.putString("Clicked_Email", SHOP);
        viewed.setArguments(args);
        dash.getSupportFragmentManager().beginTransaction().add(R.id.FramLay, viewed).commitNow();

        // A non-null profileMap shows the clicked profile's reply has been processed.
        waitUntil(() -> viewed.postContainer.getChildCount() == 1 && viewed.profileMap != null);
        assertEquals("Half price phones", text(card(viewed, 0), R.id.DescriptView));
        viewed.facebookButton.performClick();
        assertEquals("https://facebook.com/rahimstore", shadowOf(dash).getNextStartedActivity().getDataString());
        waitUntil(() -> viewed.reviewsContainer.getChildCount() == 1);
    }

    @Test
    public void anotherUsersIncompleteProfileReplyOnlyHidesTheLoadingAndAPaddedCountIsKept() throws Exception {
        server.addAccount(SHOP, "secret1", "Rahim Store", true);
        ProfileFragment tab = openProfile(SHOP);
        // The clicked-profile reply is passed to its listener without the Youtube field; only the
        // loading indicator is hidden.
        JSONObject reply = new JSONObject(call("ClickedProfileDetailsSender.php", "email", enc(SHOP)));
        reply.remove("Youtube");
        new ClickedProfileResponseListener(tab, SHOP).onResponse(reply);
        assertEquals(View.GONE, tab.clickedDataLoading.getVisibility());
        // The count reply "2\n" is shown as "2", so the trailing newline does not reach the view,
        // and notifierCount becomes 2.
        new ServerCountListener(tab).onResponse("2\n");
        assertEquals("2", tab.totalNotifiersView.getText().toString());
        assertEquals(2, ProfileFragment.notifierCount);
    }

    @Test
    public void profileAndCoverImagesAreUploadedAsImageDataAndShownAfterReload() throws Exception {
        server.addAccount(SHOP, "secret1", "Rahim Store", true);
        // The old image URL is kept to prove the upload stored a new one.
        String oldImage = (String) server.profile(SHOP).get("image");
        ProfileFragment p = openProfile(SHOP);
        Activity dash = p.requireActivity();

        p.profileImageUpdateButton.performClick();
        // pick answers the image chooser with a picture of the given colour; red at pixel (5, 5)
        // shows the chosen bitmap is displayed at once.
        pick(dash, picture("face", Color.RED));
        Bitmap shown = ((BitmapDrawable) p.profileImage.getDrawable()).getBitmap();
        assertEquals(Color.RED, shown.getPixel(5, 5));
        // The upload ends with an alert dialog, after which the server holds a new .jpg URL under
        // /images/.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        String saved = (String) server.profile(SHOP).get("image");
        assertTrue(saved, saved.startsWith(server.url() + "/images/") && saved.endsWith(".jpg"));
        assertNotEquals(oldImage, saved);

        // OK reloads the signed-in user, and the tab shows the stored picture again.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.OkBtn).performClick();
        // OK must finish reloading the signed-in user first; the drawable is then cleared so the
        // refresh is what brings the picture back.
        waitUntil(() -> saved.equals(DeshBord.userProfile.imageUrl));
        p.profileImage.setImageDrawable(null);
        pull(p.swipeRefresh);
        waitUntil(() -> p.profileImage.getDrawable() != null);

        p.coverImageEditButton.performClick();
        pick(dash, picture("cover", Color.BLUE));
        // The cover upload goes the same way; only the stored cover_image suffix is checked.
        waitUntil(() -> ((String) server.profile(SHOP).get("cover_image")).endsWith(".jpg"));
    }

    @Test
    public void theTabsRowsOpenTheirScreens() {
        server.addAccount(SHOP, "secret1", "Rahim Store", true);
        ProfileFragment p = openProfile(SHOP);
        Activity dash = p.requireActivity();
        // Rows and screens are paired by index; each tap's started Intent names the paired class,
        // and EditProfile also receives the shop name as "ShopName".
        View[] rows = {p.notifiersList, p.proWatchersLayout, p.favoritePostButton, p.editProfileIcon, p.createOfferButton};
        Class<?>[] screens = {NotifiesUserList.class, VisitsView.class, SavedPostProfile.class, EditProfile.class, CreatePost.class};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            Intent started = shadowOf(dash).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            if (screens[i] == EditProfile.class) {
                assertEquals("Rahim Store", started.getStringExtra("ShopName"));
            }
        }
    }

    @Test
    public void aGuestsProfileTabAnswersTapsThatNeedAnAccount() {
        server.addAccount(SHOP, "secret1", "Rahim Store", true);
        String id = server.addPost(SHOP, "Electronics", "Half price phones", 50, 7);
        enterAsGuest();
        dashboard();
        DeshBord.bottomMenu.setSelectedItemId(R.id.Profile_bottom);
        ProfileFragment p = DeshBord.profileFragment;
        waitUntil(() -> p.getView() != null);

        // As a guest, the create-offer tap shows a dialog instead of opening the form.
        p.createOfferButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The listeners are called directly with a post index and a link index of 2, which produce
        // a "Save failed" toast and a Facebook-unavailable toast for a guest.
        new ProfileActionClickListener(p, id, 0).onClick(p.createOfferButton);
        waitUntil(() -> "Save failed".equals(ShadowToast.getTextOfLatestToast()));
        new SocialLinkClickListener(p, 2).onClick(p.facebookButton);
        assertEquals(p.getString(R.string.Not_available_in_facebook), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the EditText's error text, or null when the field has none.
     */
    static String error(CreatePost post, int id) {
        CharSequence e = ((EditText) post.findViewById(id)).getError();
        return e == null ? null : e.toString();
    }

    @Test
    public void theOfferFormRefusesWhatItChecks() throws Exception {
        server.addAccount(SHOP, "secret1", "Rahim Store", true);
        signIn(SHOP);
        CreatePost post = Robolectric.buildActivity(CreatePost.class).setup().get();
        post.descriptionInput.setText("");

        // Each press reveals the next check in order: empty discount, shop type, category,
        // location when offline, description, validity period, then the discount range.
        post.postButton.performClick();
        assertEquals(post.getString(R.string.Enter_your_discount), error(post, R.id.DiscountIn));
        post.discountInput.setText("30");
        post.postButton.performClick();
        assertEquals(post.getString(R.string.Please_select_shop_type), ShadowToast.getTextOfLatestToast());
        post.offlineButton.performClick();
        post.postButton.performClick();
        assertEquals(post.getString(R.string.Please_select_post_category), ShadowToast.getTextOfLatestToast());
        post.findViewById(R.id.Electronics).performClick();
        post.postButton.performClick();
        assertEquals(post.getString(R.string.Enter_shop_location), error(post, R.id.LocationIn));
        // Switching to online drops the location requirement, so the next press reaches the
        // description check.
        post.onlineButton.performClick();
        post.postButton.performClick();
        assertEquals(post.getString(R.string.Please_write_something_here), error(post, R.id.DescriptionIn));
        post.descriptionInput.setText("Half price phones");
        post.postButton.performClick();
        assertEquals(post.getString(R.string.Please_select_validation_date), ShadowToast.getTextOfLatestToast());
        ((RadioButton) post.findViewById(R.id.SevenDays)).setChecked(true);
        post.discountInput.setText("5");
        post.postButton.performClick();
        // A discount of 5 is below the allowed range; the progress bar stays hidden and the offers
        // endpoint still returns no posts.
        assertEquals(post.getString(R.string.Minimum_discount_8_or_maximum_99), error(post, R.id.DiscountIn));
        assertEquals(View.GONE, post.progressBar.getVisibility());
        assertEquals("{\"posts\":[]}", call("desbord_data_send.php"));
    }

    @Test
    public void anOfferIsPublishedAfterTheAdAndShowsOnOffersAndThisTab() throws Exception {
        server.addAccount(SHOP, "secret1", "Rahim Store", true);
        ProfileFragment p = openProfile(SHOP);
        Activity dash = p.requireActivity();
        // The dashboard loads the ad id; the form opened afterwards needs it to load
        // interstitialAd, which is awaited next.
        waitUntil(() -> !CreatePost.interstitialAdId.isEmpty());

        p.createOfferButton.performClick();
        CreatePost post = Robolectric.buildActivity(CreatePost.class, shadowOf(dash).getNextStartedActivity()).setup().get();
        waitUntil(() -> post.interstitialAd != null);
        post.onlineButton.performClick();
        post.findViewById(R.id.Electronics).performClick();
        post.discountInput.setText("40");
        post.descriptionInput.setText("Phones at 40% off");
        ((RadioButton) post.findViewById(R.id.SevenDays)).setChecked(true);
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE};
        ImageView[] images = {post.firstImage, post.secondImage, post.thirdImage};
        // Each image slot is tapped and then answered with a picture of its own colour.
        for (int i = 0; i < 3; i++) {
            images[i].performClick();
            pick(post, picture("offer" + i, colours[i]));
        }

        post.postButton.performClick();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // Pressing post only shows the ad; the offer is sent once the ad's content view is tapped,
        // and the success dialog follows.
        assertEquals("nothing is sent while the ad shows", "{\"posts\":[]}", call("desbord_data_send.php"));
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(post.getString(R.string.Successfully_Published), ((TextView) done.findViewById(R.id.SucessTxt)).getText().toString());
        done.findViewById(R.id.OkBtn).performClick();
        // OK on the success dialog finishes the form.
        assertTrue(post.isFinishing());

        // After a refresh the new post's three image fields hold server URLs under /images/, and
        // it also appears in the Offers tab's list.
        pull(p.swipeRefresh);
        waitUntil(() -> p.postContainer.getChildCount() == 1);
        Map<String, String> shown = p.postList.get(0);
        assertEquals("Phones at 40% off", shown.get("Description"));
        for (String key : new String[] {"ImageOne", "ImageTwo", "ImageThree"}) {
            assertTrue(shown.get(key), shown.get(key).startsWith(server.url() + "/images/"));
        }
        DeshBord.bottomMenu.setSelectedItemId(R.id.Offers_bottom);
        waitUntil(() -> DeshBord.offersFragment.offers.stream().anyMatch(o -> "Phones at 40% off".equals(((Map) o).get("Description"))));
    }

    /** Taps the card's menu icon and then one row of the sheet. */
    static void menu(ProfileFragment p, int row) {
        // The menu icon opens a BottomSheetDialog, and the requested row is tapped inside it.
        card(p, 0).findViewById(R.id.ProfileFuntion).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        sheet.findViewById(row).performClick();
    }

    @Test
    public void thePostMenuEditsChangesPrivacyCopiesPinsAndDeletes() throws Exception {
        server.addAccount(SHOP, "secret1", "Rahim Store", true);
        String id = server.addPost(SHOP, "Electronics", "Half price phones", 50, 7);
        ProfileFragment p = openProfile(SHOP);
        Activity dash = p.requireActivity();
        waitUntil(() -> p.postContainer.getChildCount() == 1);

        // Copy link shares the go.php link with the encoded post id, and pin opens AdsView.
        menu(p, R.id.CopyLinkPost);
        Intent shared = shadowOf(dash).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("go.php?post=" + LinkEncoder.encode(id)));
        menu(p, R.id.pinPost);
        assertEquals(AdsView.class.getName(), shadowOf(dash).getNextStartedActivity().getComponent().getClassName());

        menu(p, R.id.EditPrivacyPost);
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        // The privacy dialog starts on Public; choosing OnlyMe and confirming changes the card to
        // "| Only me |".
        assertTrue(((RadioButton) privacy.findViewById(R.id.Public)).isChecked());
        ((RadioButton) privacy.findViewById(R.id.OnlyMe)).setChecked(true);
        privacy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> text(card(p, 0), R.id.Privacy).equals("| Only me |"));

        menu(p, R.id.EditPost);
        // The edit form is built from the Intent the menu started and comes prefilled with the
        // post's description.
        CreatePost edit = Robolectric.buildActivity(CreatePost.class, shadowOf(dash).getNextStartedActivity()).setup().get();
        assertEquals("Half price phones", edit.descriptionInput.getText().toString());
        // Submitting waits until the first image can be encoded, so the post's images have loaded
        // into the form.
        waitUntil(() -> CreatePost.encodeImage(edit.firstImage) != null);
        edit.descriptionInput.setText("Phones at half price");
        edit.postButton.performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.SucessTxt) != null);
        pull(p.swipeRefresh);
        waitUntil(() -> text(card(p, 0), R.id.DescriptView).equals("Phones at half price"));
        assertEquals(1, p.postContainer.getChildCount());
        // Editing updates the existing post in place: one card remains with the same PostID.
        assertEquals(id, p.postList.get(0).get("PostID"));

        menu(p, R.id.DeletePost);
        // Delete asks for confirmation; the positive button removes the post and shows
        // "Successfully Deleted".
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.SucessTxt) != null);
        AlertDialog deleted = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Successfully Deleted", ((TextView) deleted.findViewById(R.id.SucessTxt)).getText().toString());
        deleted.cancel();
        // Once the success dialog is cancelled, the card list becomes empty.
        waitUntil(() -> p.postContainer.getChildCount() == 0);
    }
}
