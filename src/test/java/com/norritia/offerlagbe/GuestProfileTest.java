/*
 * Robolectric tests of GuestProfile, the screen that shows another account's header, posts and
 * reviews. It is reached from a feed card, from a shared profile link, or from an explicit
 * Clicked_Email or ProfileId extra. The setup clears GuestProfile's static fields, which the
 * activity reads across instances. It gives ShadowMediaPlayer fixed media info so sounds can be
 * prepared and played, and it seeds the fake backend with a shop that has a device token, profile
 * details and one post, plus a viewer account. The tests drive the views and check started
 * intents, toasts, dialogs, the pushes the server recorded and the text that backend replies put
 * on screen.
 */
package com.norritia.offerlagbe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import app.callbacks.GuestProfileDetailsListener;
import links.LinkEncoder;

public class GuestProfileTest extends AppTest {

    /**
     * The shop whose profile is viewed; its details and post are seeded in setup.
     */
    static final String SHOP = "rahim@shop.test";
    /**
     * The account that views, notifies and reviews the shop.
     */
    static final String VIEWER = "karim@user.test";

    /**
     * The id addAccount returned for the shop, used to build encoded profile links and to compare
     * the ProfileId a link yields.
     */
    String shopId;

    @Before
    public void accounts() throws Exception {
        // Static fields persist between tests, so each one starts from empty values, a logged-in
        // user and Public privacy.
        GuestProfile.clickedEmail = "";
        GuestProfile.fallbackName = "";
        GuestProfile.fallbackImageUrl = "";
        GuestProfile.isLoggedInUser = true;
        GuestProfile.defaultPrivacy = "Public";
        // The app's sounds, as a device would play them.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        shopId = server.addAccount(SHOP, "secret1", "Rahim Store", true);
        server.addAccount(VIEWER, "secret2", "Karim", false);
        // Gives the shop a device token, so notify and review pushes have the target the tests
        // later match as shop-device.
        call("token_update.php", "email", enc(SHOP), "token", enc("shop-device"));
        // Stores the phone, location, description and social links that the header, WhatsApp
        // buttons and social buttons are later checked against.
        call("update_data_profile.php", "Email", enc(SHOP), "Password", enc("secret1"), "WhatsApp", enc("01711111111"),
                "Location", "Dhaka", "Description", "Fresh food daily", "Facebook", "https://facebook.com/rahim",
                "Instragram", "https://instagram.com/rahim", "Youtube", "https://youtube.com/rahim");
        // The single post every test expects to see in the shop's post list.
        server.addPost(SHOP, "Food", "Half price biryani", 50, 7);
    }

    @Test
    public void aFeedCardsShopNameOpensTheProfileAndRecordsTheVisit() {
        // A verified shop shows verify_batch and the offer badge on its cards; the link test
        // leaves the shop unverified and sees both GONE.
        server.reviewVerification(SHOP, true);
        DeshBord dash = dashboard(VIEWER).get();
        DeshBord.bottomMenu.setSelectedItemId(R.id.Offers_bottom);
        // The offers list is built asynchronously, so the test waits for the RecyclerView to exist
        // and hold a card before clicking its shop name.
        waitUntil(() -> dash.findViewById(R.id.Recycler_View) != null
                && ((RecyclerView) dash.findViewById(R.id.Recycler_View)).getChildCount() > 0);
        ((RecyclerView) dash.findViewById(R.id.Recycler_View)).getChildAt(0).findViewById(R.id.ShopName).performClick();
        // The shop name opens a dialog whose Visit button starts the profile with the shop's email
        // as Clicked_Email.
        ShadowDialog.getLatestDialog().findViewById(R.id.VisitBtn).performClick();
        waitUntil(() -> shadowOf(dash).peekNextStartedActivity() != null);
        Intent intent = shadowOf(dash).getNextStartedActivity();
        assertEquals(SHOP, intent.getStringExtra("Clicked_Email"));

        // Building from the recorded intent makes the profile start exactly as the feed card
        // started it.
        GuestProfile profile = Robolectric.buildActivity(GuestProfile.class, intent).setup().get();
        // WatchersView reads 1 because the visit through the dialog was counted once for the shop.
        waitUntil(() -> text(profile, R.id.ProfileName).equals("Rahim Store") && text(profile, R.id.WatchersView).equals("1"));
        assertEquals("01711111111", text(profile, R.id.MobileView));
        assertEquals("Dhaka", text(profile, R.id.LocationView));
        assertEquals("Fresh food daily", text(profile, R.id.ProfileDescript));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.verify_batch).getVisibility());
        waitUntil(() -> text(profile, R.id.TotalPost).equals("1") && shows(profile.PostContainer, "Half price biryani"));
        // No one has notified the shop yet, so the notifier count stays at zero.
        assertEquals("0", text(profile, R.id.TotalNotifersView));
        assertTrue(shows(profile.PostContainer, "Rahim Store"));
        assertEquals(View.VISIBLE, profile.PostContainer.findViewById(R.id.PostOfferBadge).getVisibility());
        // The header and cover pictures load after the text, so they get a wait of their own.
        waitUntil(() -> loaded(profile.profileImage) && loaded(profile.coverImage));
    }

    @Test
    public void aGuestFollowingAProfileLinkSeesThatProfileAndAnUnknownIdIsRefused() {
        // An earlier feed visit to another shop left its name for the post cards.
        GuestProfile.isLoggedInUser = false;
        // A leftover name from another shop; the cards must still show the loaded shop's name,
        // checked below.
        GuestProfile.fallbackName = "Other Shop";
        enterAsGuest();
        // The dashboard receives a view intent with the shop id encoded by LinkEncoder, and it
        // starts GuestProfile with the decoded id as ProfileId.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.example/go.php?profile=" + LinkEncoder.encode(shopId)));
        Intent intent = shadowOf(dashboard(link).get()).getNextStartedActivity();
        assertEquals(GuestProfile.class.getName(), intent.getComponent().getClassName());
        assertEquals(shopId, intent.getStringExtra("ProfileId"));

        GuestProfile profile = Robolectric.buildActivity(GuestProfile.class, intent).setup().get();
        waitUntil(() -> text(profile, R.id.ProfileName).equals("Rahim Store") && shows(profile.PostContainer, "Half price biryani"));
        // Opening by id fills the static clickedEmail with the shop's email from the reply.
        assertEquals(SHOP, GuestProfile.clickedEmail);
        assertTrue(shows(profile.PostContainer, "Rahim Store"));
        assertEquals("Dhaka", text(profile, R.id.LocationView));
        assertEquals(View.GONE, profile.findViewById(R.id.verify_batch).getVisibility());
        assertEquals(View.GONE, profile.PostContainer.findViewById(R.id.PostOfferBadge).getVisibility());
        // A guest cannot save posts; the save click ends in the failure toast.
        profile.PostContainer.findViewById(R.id.SavedPost).performClick();
        waitUntil(() -> "Save failed".equals(ShadowToast.getTextOfLatestToast()));
        profile.PostContainer.findViewById(R.id.WhatsupMessage).performClick();
        // The card's chat link puts 88 before the stored local number, so 01711111111 becomes
        // 8801711111111.
        Uri chat = shadowOf(profile).getNextStartedActivity().getData();
        assertTrue(chat.toString().startsWith("https://wa.me/8801711111111?text="));
        // The greeting has no name after Hello here, while a logged-in viewer's name fills that
        // gap in the tab test.
        assertTrue(chat.getQueryParameter("text").startsWith("Hello , "));
        // The review is added on the backend after the profile has loaded, so it can only appear
        // through a refresh.
        call("review_server.php", "Owener_email", enc(SHOP), "body", "Great food", "totalRating", "5.0", "name", "Nadia");
        SwipeRefreshLayout swipe = profile.findViewById(R.id.swiperefresh);
        // pull then fires the refresh, and idling the looper for two seconds runs the work posted
        // with a delay.
        swipe.setRefreshing(true);
        pull(swipe);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> !swipe.isRefreshing() && shows(profile.reviewsContainer, "Great food"));

        // An id with no account behind it ends in the generic error toast.
        Intent unknown = new Intent(app(), GuestProfile.class).putExtra("ProfileId", "999");
        GuestProfile none = Robolectric.buildActivity(GuestProfile.class, unknown).setup().get();
        waitUntil(() -> none.getString(R.string.Sorry_something_went_wrong).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void notifyAndUnnotifyChangeTheButtonAndCountPushToTheShopAndPlayTheSound() {
        // Collects every MediaPlayer the app creates, so the test can count sounds and follow
        // their state.
        List<MediaPlayer> sounds = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(player));
        // Opens the dashboard as the viewer first, so the profile's actions are made for that
        // account.
        dashboard(VIEWER);
        GuestProfile profile = open();
        // Notify raises the count to 1, relabels the button, shows CustomProUserClick and pushes
        // to the shop's device with a body naming the viewer.
        profile.NotifyBtn.performClick();
        waitUntil(() -> text(profile, R.id.TotalNotifersView).equals("1") && profile.CustomProUserClick.getVisibility() == View.VISIBLE);
        assertEquals(profile.getString(R.string.Notified), profile.NotifyBtn.getText().toString());
        assertTrue(server.pushes().stream().anyMatch(p -> p[0].equals("shop-device") && p[1].startsWith("New Notifiers")
                && p[2].equals("Karim notified your profile")));
        // One notify creates exactly one player, and END means it was released after playing the
        // 500 ms media.
        assertEquals(1, sounds.size());
        waitUntil(() -> shadowOf(sounds.get(0)).getState() == ShadowMediaPlayer.State.END);

        // A second click on the same button unnotifies: the count drops back to 0 and the label
        // returns to Notify Me.
        profile.NotifyBtn.performClick();
        waitUntil(() -> text(profile, R.id.TotalNotifersView).equals("0"));
        assertEquals(profile.getString(R.string.Notify_Me), profile.NotifyBtn.getText().toString());

        // The notifier list opens with the shop's email left in the static selectedEmail.
        profile.NotifiersList.performClick();
        assertEquals(NotifiesUserList.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertEquals(SHOP, NotifiesUserList.selectedEmail);
    }

    @Test
    public void aProfileReplyLackingASocialLinkOnlyHidesTheLoading() throws Exception {
        dashboard(VIEWER);
        GuestProfile profile = open();
        // Fetches a real details reply, drops its Youtube key and feeds it straight to the
        // listener, so only the reply's shape differs from a normal load.
        JSONObject reply = new JSONObject(call("ClickedProfileDetailsSender.php", "email", enc(SHOP)));
        reply.remove("Youtube");
        // The loading view is forced visible so the test can see that onResponse hides it even
        // when a field is missing.
        profile.Loading_ClickedData.setVisibility(View.VISIBLE);
        new GuestProfileDetailsListener(profile, SHOP).onResponse(reply);
        waitUntil(() -> profile.Loading_ClickedData.getVisibility() == View.GONE);
    }

    @Test
    public void aProfileOpenedFromAnotherLeavesTheFirstOnItsOwnPostsWhenTheUserComesBack() {
        server.addAccount("books@shop.test", "secret3", "Book Corner", true);
        server.addPost("books@shop.test", "Books", "Book fair", 10, 5);
        dashboard(VIEWER);
        ActivityController<GuestProfile> first = open(SHOP, "Rahim Store");
        waitUntil(() -> !first.get().postList.isEmpty());
        // The first profile is stopped, and the second is opened and destroyed over it, as a user
        // moving to another profile and back.
        first.pause().stop();
        open("books@shop.test", "Book Corner").pause().stop().destroy();
        first.restart().resume();
        // Selecting a tab after the restart reloads the posts, and they must belong to the first
        // shop, not the second.
        first.get().userTabs.getTabAt(1).select();
        waitUntil(() -> !first.get().postList.isEmpty());
        assertEquals("Half price biryani", first.get().postList.get(0).get("Description"));
    }

    @Test
    public void aReviewNeedsARatingAndATextIsPushedToTheShopAndShowsAfterAPullToRefresh() throws Exception {
        // This review exists before the profile opens, so it shows on the first load.
        call("review_server.php", "Owener_email", enc(SHOP), "body", "Great food", "totalRating", "5.0", "name", "Nadia");
        dashboard(VIEWER);
        GuestProfile profile = open();
        waitUntil(() -> shows(profile.reviewsContainer, "Great food"));
        // The add button reveals the review form.
        profile.AddingReviewBtn.performClick();
        assertEquals(View.VISIBLE, profile.AddingProcess.getVisibility());

        // Rating is checked before text: with no rating the toast asks for one, even after text is
        // typed.
        profile.sendBtn.performClick();
        assertEquals(profile.getString(R.string.Please_select_rating), ShadowToast.getTextOfLatestToast());
        profile.ratingBar.setRating(4);
        profile.sendBtn.performClick();
        // With a rating but no text, the error goes on the review field instead of a toast.
        assertEquals(profile.getString(R.string.Please_write_something), profile.reviewInput.getError().toString());
        profile.ratingBar.setRating(0);
        profile.reviewInput.setText("Tasty and quick");
        profile.sendBtn.performClick();
        assertEquals(profile.getString(R.string.Please_select_rating), ShadowToast.getTextOfLatestToast());

        profile.ratingBar.setRating(4);
        profile.sendBtn.performClick();
        // Success shows a toast, hides the form, clears the input and pushes to the shop with the
        // title Profile Review and a body ending with the viewer's name.
        waitUntil(() -> profile.getString(R.string.Review_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, profile.AddingProcess.getVisibility());
        assertEquals("", profile.reviewInput.getText().toString());
        waitUntil(() -> server.pushes().stream().anyMatch(p -> p[0].equals("shop-device") && p[1].equals("Profile Review")
                && p[2].contains("Tasty and quick") && p[2].endsWith("from Karim")));
        // Sending does not add the new review to the list; the second row appears only after the
        // refresh below.
        assertEquals(1, profile.reviewsContainer.getChildCount());

        SwipeRefreshLayout swipe = profile.findViewById(R.id.swiperefresh);
        swipe.setRefreshing(true); // the widget spins as the pull passes its trigger
        pull(swipe);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> !swipe.isRefreshing() && profile.reviewsContainer.getChildCount() == 2);
        assertTrue(shows(profile.reviewsContainer, "Tasty and quick"));
        assertTrue(shows(profile.reviewsContainer, "Karim"));
    }

    @Test
    public void eachTabReloadsThePostsAndTheCardsActionsWork() {
        dashboard(VIEWER);
        GuestProfile profile = open();
        waitUntil(() -> shows(profile.PostContainer, "Half price biryani"));
        // A second post is added after the first load, so it shows only once a tab reload fetches
        // the posts again.
        String second = server.addPost(SHOP, "Clothes", "Eid sale on panjabi", 30, 5);
        // Tabs 1 to 3 are each selected, and the posts are expected to reload with both cards.
        for (int tab = 1; tab < 4; tab++) {
            profile.userTabs.getTabAt(tab).select();
        }
        waitUntil(() -> profile.PostContainer.getChildCount() == 2 && shows(profile.PostContainer, "Eid sale on panjabi"));
        // Back on tab 0 the list again holds both posts, not a duplicated set.
        profile.userTabs.getTabAt(0).select();
        waitUntil(() -> profile.PostContainer.getChildCount() == 2);

        // The first card is the newer post: its share link carries the id of the post added above.
        View card = profile.PostContainer.getChildAt(0);
        // A like raises the card's count to 1, and a logged-in viewer's save gives Post Saved
        // where a guest's fails.
        card.findViewById(R.id.LikesBtn).performClick();
        waitUntil(() -> text(card, R.id.LikesView).equals("1"));
        card.findViewById(R.id.SavedPost).performClick();
        waitUntil(() -> "Post Saved".equals(ShadowToast.getTextOfLatestToast()));
        card.findViewById(R.id.WhatsupMessage).performClick();
        Uri chat = shadowOf(profile).getNextStartedActivity().getData();
        assertTrue(chat.toString().startsWith("https://wa.me/8801711111111?text="));
        assertTrue(chat.getQueryParameter("text").startsWith("Hello Karim"));
        card.findViewById(R.id.ShareBtn).performClick();
        // Share starts a chooser; the inner send intent's text is the post link with the id
        // encoded by LinkEncoder.
        Intent share = shadowOf(profile).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.backend.example/OfferLagbe/go.php?post=" + LinkEncoder.encode(second),
                share.getStringExtra(Intent.EXTRA_TEXT));
        card.findViewById(R.id.imageViewOne).performClick();
        assertEquals(FullscreenActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void socialButtonsWhatsAppTheMenusShareLinkAndBackWork() {
        dashboard(VIEWER);
        GuestProfile profile = open();
        waitUntil(() -> text(profile, R.id.ProfileName).equals("Rahim Store"));
        // Each social button opens the stored address exactly as it was saved in setup.
        profile.findViewById(R.id.FacbookBtn).performClick();
        assertEquals("https://facebook.com/rahim", shadowOf(profile).getNextStartedActivity().getDataString());
        profile.findViewById(R.id.InstragramBtn).performClick();
        assertEquals("https://instagram.com/rahim", shadowOf(profile).getNextStartedActivity().getDataString());
        profile.findViewById(R.id.YoutubeBtn).performClick();
        assertEquals("https://youtube.com/rahim", shadowOf(profile).getNextStartedActivity().getDataString());

        profile.findViewById(R.id.ClickedWhatsApp).performClick();
        // The header WhatsApp button prefixes +88, unlike the card button's 88 with no plus.
        assertTrue(shadowOf(profile).getNextStartedActivity().getDataString().startsWith("https://wa.me/+8801711111111?text="));

        // The menu is a popup window, read through the application shadow, whose copy-link item
        // shares the profile link with the encoded shop id.
        profile.findViewById(R.id.manuList).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.CopyLinkProfile).performClick();
        Intent share = shadowOf(profile).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.backend.example/OfferLagbe/go.php?profile=" + LinkEncoder.encode(shopId),
                share.getStringExtra(Intent.EXTRA_TEXT));

        profile.findViewById(R.id.ProfileBackIcon).performClick();
        assertTrue(profile.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    /** The profile opened from a feed card, as ProfileVisitListener opens it. */
    GuestProfile open() {
        // Opens the seeded shop and returns the activity once its header has loaded.
        return open(SHOP, "Rahim Store").get();
    }

    /** The profile of that account opened from a feed card, once its header has loaded. */
    ActivityController<GuestProfile> open(String email, String name) {
        // The Clicked_Email extra is the one a feed card's Visit button sets.
        Intent intent = new Intent(app(), GuestProfile.class).putExtra("Clicked_Email", email);
        ActivityController<GuestProfile> profile = Robolectric.buildActivity(GuestProfile.class, intent).setup();
        // Waits for both the name and profileList, so tests act only after the details reply has
        // been handled.
        waitUntil(() -> text(profile.get(), R.id.ProfileName).equals(name) && !profile.get().profileList.isEmpty());
        return profile;
    }

    /** True once Picasso has put the downloaded picture in place of the placeholder. */
    static boolean loaded(ImageView view) {
        // The class is matched by simple name, not instanceof, as Picasso does not make
        // PicassoDrawable public; the placeholder is another drawable type.
        return view.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
    }
}
