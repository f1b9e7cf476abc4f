/*
 * Tests the dashboard's Offers feed for a signed-in user. Posts added on the server are loaded,
 * filtered by server rules and the user's reports, counted in searchResultText, and drawn as cards
 * in a RecyclerView with ad rows mixed in. Each test adds posts and rules through the server's
 * endpoints, opens the tab through openOffers or a link, and waits on the count text or on what a
 * card shows. The feed is the static DeshBord.offersFragment, and its static search text and ad
 * unit id carry over between activities; reset clears the ad id and registers two shops and a
 * user, and letAnswersLand drains late replies.
 */
package com.norritia.offerlagbe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.callbacks.FeedFragment;
import app.callbacks.HomeFragment;
import app.callbacks.PostsJsonListener;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;

import links.LinkEncoder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Offers tab of the dashboard (job 13), signed in, against the server stand-in. */
public class OffersFeedTest extends AppTest {

    private static final String SHOP = "shop@x.com", SHOP2 = "shop2@x.com", USER = "user@x.com";
    private ActivityController<DeshBord> dashboard;
    /**
     * Taken from the static field when the test object is built.
     */
    private final FeedFragment feed = DeshBord.offersFragment;

    @Before
    public void reset() {
        FeedFragment.nativeAdUnitId = "";
        server.addAccount(SHOP, "pw123456", "Rahim Store", true);
        server.addAccount(SHOP2, "pw123456", "Book Corner", true);
        server.addAccount(USER, "pw123456", "Karim", false);
    }

    @After
    public void letAnswersLand() {
        // Only when a dashboard was opened are pending answers given half a second of looper time.
        if (dashboard != null) {
            // Answers still on their way land while the feed is shown, not in the next test.
            runFor(500);
        }
    }

    /** Signs in, opens the dashboard, taps Offers and waits for the feed to be drawn. */
    private void openOffers() {
        dashboard = dashboard(USER);
        DeshBord.bottomMenu.setSelectedItemId(R.id.Offers_bottom);
        // The feed counts as drawn once its progress animation exists and has been hidden.
        waitUntil(() -> feed.progressAnimation != null && feed.progressAnimation.getVisibility() == View.GONE);
    }

    private void waitForCount(String text) {
        waitUntil(() -> feed.searchResultText.getText().toString().equals(text));
    }

    /** The views the server counted for a post. */
    private int views(String postId) {
        return serverPost(postId).optInt("views");
    }

    private String postAt(int position) {
        // displayItems holds raw maps keyed by server field names.
        return (String) ((HashMap) feed.displayItems.get(position)).get("Post_Id");
    }

    /** The card at an adapter position, scrolled into view. */
    private View row(int position) {
        // Scrolling first makes the RecyclerView bind a holder at that position; a row off screen
        // would have none, and the lookup would return null.
        feed.recyclerView.scrollToPosition(position);
        waitUntil(() -> feed.recyclerView.findViewHolderForAdapterPosition(position) != null);
        return feed.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Scrolls to the first item whose Description matches exactly; if none matches, the test fails
     * with an AssertionError.
     */
    private View card(String description) {
        for (int i = 0; i < feed.displayItems.size(); i++) {
            if (description.equals(((HashMap) feed.displayItems.get(i)).get("Description"))) {
                return row(i);
            }
        }
        throw new AssertionError("no card " + description);
    }

    /** Opens a card's menu, taps one of its rows and waits for the server's answer to be toasted. */
    private void menu(String description, int rowId, int toast) {
        // Toasts are reset so that an earlier toast with the same text cannot end the wait.
        ShadowToast.reset();
        card(description).findViewById(R.id.ProfileFuntion).performClick();
        ShadowDialog.getLatestDialog().findViewById(rowId).performClick();
        waitUntil(() -> app().getString(toast).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A pull on the list: the swipe layout calls its refresh listener. */
    private void pull() {
        // Two seconds of looper time after the spinner starts let the reload run.
        pull(feed.swipeRefresh);
        assertTrue(feed.swipeRefresh.isRefreshing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void theOffersTabDrawsThePostsAsCardsAndCountsThem() {
        server.addPost(SHOP, "Food", "Half price biryani", 50, 5);
        server.addPost(SHOP, "Fashion", "Eid sale", 30, 5);
        openOffers();
        waitForCount("2 post found");
        assertEquals(2, feed.adapter.getItemCount());
        View first = row(0);
        assertTrue(shows(first, "Rahim Store"));
        // The two posts can come back in either order, so either description is accepted.
        assertTrue(shows(first, "Eid sale") || shows(first, "Half price biryani"));
    }

    @Test
    public void bannedShopsAndPostsNotYetApprovedAreDropped() {
        server.addPost(SHOP, "Food", "Approved offer", 10, 5);
        // Pending, Warning and Update_Request each keep a post out of the feed, and so does a
        // banned shop, leaving only the approved offer.
        for (String state : new String[] {"Pending", "Warning", "Update_Request"}) {
            call("approval_update.php", "Status", state, "PostId", server.addPost(SHOP, "Food", state, 10, 5));
        }
        server.addPost(SHOP2, "Books", "Banned shop offer", 10, 5);
        server.ban(SHOP2);
        openOffers();
        waitForCount("1 post found");
        assertTrue(shows(row(0), "Approved offer"));
    }

    @Test
    public void aHomePostLackingAFieldIsLeftOutAndTheTopOfferAfterItIsKept() throws Exception {
        String top = server.addPost(SHOP, "Food", "Half price biryani", 50, 5);
        server.setCoins(SHOP, 1000);
        call("expense_coin.php", "Email", enc(SHOP), "Type", "top", "PostId", top);
        // The second post is read back and its views field removed, making an incomplete record.
        JSONObject lacking = serverPost(server.addPost(SHOP2, "Books", "Book fair", 10, 5));
        lacking.remove("views");
        dashboard = dashboard(USER);
        HomeFragment home = dashboard.get().homeFragment;
        waitUntil(() -> home.offers.size() == 1);
        // Fed the incomplete post before the top one, the listener skips the first and keeps
        // going, so Home ends with exactly the top post.
        new PostsJsonListener(home).onResponse(new JSONObject().put("posts", new JSONArray().put(lacking).put(serverPost(top))));
        assertEquals(1, home.offers.size());
        assertEquals(top, ((HashMap) home.offers.get(0)).get("Post_Id"));
    }

    @Test
    public void aGuestSavingACardIsToldItFailed() {
        server.addPost(SHOP, "Food", "Half price pizza", 50, 3);
        // A guest can browse the feed, but saving a card gives a Save failed toast.
        enterAsGuest();
        dashboard = dashboard();
        DeshBord.bottomMenu.setSelectedItemId(R.id.Offers_bottom);
        waitUntil(() -> feed.displayItems.stream().anyMatch(o -> "Half price pizza".equals(((HashMap) o).get("Description"))));
        card("Half price pizza").findViewById(R.id.SavedPost).performClick();
        waitUntil(() -> "Save failed".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anAdRowFollowsEveryNinthPostAndShowsANativeAd() {
        for (int i = 0; i < 20; i++) {
            server.addPost(SHOP, "Food", "Offer " + i, 10, 5);
        }
        openOffers();
        waitForCount("20 post found");
        // 20 posts plus an ad row after every ninth post give 22 items: posts 0–8, ad at 9, posts
        // 10–18, ad at 19, posts 20–21.
        assertEquals(22, feed.adapter.getItemCount());
        for (int position = 0; position < 22; position++) {
            assertEquals(position == 9 || position == 19 ? 1 : 0, feed.adapter.getItemViewType(position));
        }
        // The ad row loads its ad with the native unit id, which the dashboard fetched at its start.
        waitUntil(() -> !FeedFragment.nativeAdUnitId.isEmpty());
        View ad = row(9);
        waitUntil(() -> shows(ad, "Ad"));
    }

    @Test
    public void thePublicSuggestedAndNotifiesTabsFilterThePosts() {
        server.addPost(SHOP, "Food", "Public offer", 10, 5);
        // Public shows the public post and the suggested one (2), Suggested shows only the boosted
        // post, and Notifies shows SHOP2's notifiers-only post because USER is set to be notified
        // by that shop.
        String boosted = server.addPost(SHOP, "Food", "Suggested offer", 10, 5);
        server.setCoins(SHOP, 1000);
        call("expense_coin.php", "Email", enc(SHOP), "Type", "suggest", "PostId", boosted);
        call("update_post_privacy.php", "Privacy", "Notifies", "PostId", server.addPost(SHOP2, "Books", "For notifiers", 10, 5));
        call("notified_operation.php", "shop_email", enc(SHOP2), "user_email", enc(USER));
        openOffers();
        waitForCount("2 post found");
        feed.tabLayout.getTabAt(1).select();
        waitForCount("1 post found");
        assertTrue(shows(row(0), "Suggested offer"));
        feed.tabLayout.getTabAt(2).select();
        waitUntil(() -> feed.searchResultText.getText().toString().equals("1 post found") && shows(row(0), "For notifiers"));
    }

    @Test
    public void aShopNoLongerNotifiedLeavesTheNotifiesTabOnRefresh() throws Exception {
        call("update_post_privacy.php", "Privacy", "Notifies", "PostId", server.addPost(SHOP2, "Books", "For notifiers", 10, 5));
        call("notified_operation.php", "shop_email", enc(SHOP2), "user_email", enc(USER));
        openOffers();
        feed.tabLayout.getTabAt(2).select();
        waitForCount("1 post found");
        // NotifyMe in the card's menu turns off notifications from SHOP2, so after a refresh the
        // Notifies tab finds nothing.
        menu("For notifiers", R.id.NotifyMe, R.string.Unnotified);
        pull();
        waitForCount(app().getString(R.string.No_post_found));
    }

    @Test
    public void theSearchBarOpensClosesAndReloadsTheFeedForItsText() {
        server.addPost(SHOP, "Food", "Half price biryani", 50, 5);
        server.addPost(SHOP, "Fashion", "Eid sale", 30, 5);
        openOffers();
        waitForCount("2 post found");
        // SearhBtn toggles the search bar and SearchBtn runs the search; the ids differ by one
        // letter.
        View bar = feed.getView().findViewById(R.id.Searchview);
        assertEquals(View.GONE, bar.getVisibility());
        feed.getView().findViewById(R.id.SearhBtn).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        feed.searchInput.setText("biryani");
        feed.getView().findViewById(R.id.SearchBtn).performClick();
        waitForCount("1 post found");
        assertEquals(View.VISIBLE, feed.searchResultText.getVisibility());
        assertTrue(shows(row(0), "Half price biryani"));
        feed.getView().findViewById(R.id.SearhBtn).performClick();
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void aPostLinkOpensTheOffersTabOnThatPost() {
        server.addPost(SHOP, "Food", "Half price biryani", 50, 5);
        String id = server.addPost(SHOP, "Fashion", "Eid sale", 30, 5);
        // The link carries the post id encoded by LinkEncoder; opening the dashboard with it shows
        // that post alone and selects the Offers tab.
        Uri link = Uri.parse("https://www.deals-api.example/OfferLagbe/go.php?post=" + LinkEncoder.encode(id));
        signIn(USER);
        dashboard = dashboard(new Intent(Intent.ACTION_VIEW, link));
        waitUntil(() -> feed.isVisible() && feed.searchResultText.getText().toString().equals("1 post found"));
        assertTrue(shows(row(0), "Eid sale"));
        assertEquals(R.id.Offers_bottom, DeshBord.bottomMenu.getSelectedItemId());
    }

    @Test
    public void pullToRefreshClearsTheSearchAndReloadsEveryPost() throws Exception {
        server.addPost(SHOP, "Food", "Half price biryani", 50, 5);
        server.addPost(SHOP, "Fashion", "Eid sale", 30, 5);
        openOffers();
        feed.getView().findViewById(R.id.SearhBtn).performClick();
        feed.searchInput.setText("biryani");
        feed.getView().findViewById(R.id.SearchBtn).performClick();
        waitForCount("1 post found");
        pull();
        waitForCount("2 post found");
        // The refresh clears the static search text and hides the search bar, so every post loads
        // again.
        assertEquals("", FeedFragment.searchText);
        assertEquals(View.GONE, feed.searchView.getVisibility());
        assertFalse(feed.swipeRefresh.isRefreshing());
    }

    @Test
    public void thePostMenuReportsReachTheServerAndTheNextLoadAppliesThem() throws Exception {
        server.addPost(SHOP, "Food", "Not interesting", 10, 5);
        server.addPost(SHOP, "Fashion", "Fashion to block", 10, 5);
        server.addPost(SHOP2, "Fashion", "Other fashion", 10, 5);
        server.addPost(SHOP, "Toys", "To hide", 10, 5);
        server.addPost(SHOP2, "Books", "Shop to block", 10, 5);
        server.addPost(SHOP2, "Toys", "Same blocked shop", 10, 5);
        server.addAccount("third@x.com", "pw123456", "Third", true);
        server.addPost("third@x.com", "Books", "Kept: other shop, same category as a blocked shop", 10, 5);
        server.addPost(SHOP, "Food", "Kept: same shop and category as a post not wanted", 10, 5);
        openOffers();
        // Not interested and hide drop only their own post, blocking the category drops both
        // Fashion posts, and blocking SHOP2 drops its other posts, so the eight posts fall to the
        // two marked Kept.
        waitForCount("8 post found");
        menu("Not interesting", R.id.Not_Interested, R.string.Success);
        menu("Fashion to block", R.id.BlockCatagory, R.string.Success);
        menu("To hide", R.id.HidePost, R.string.Success);
        menu("Shop to block", R.id.BlockShop, R.string.Success);
        pull();
        waitForCount("2 post found");
        assertTrue(shows(row(0), "Kept:") && shows(row(1), "Kept:"));
    }

    @Test
    public void rulesThatComeAfterThePostsStillApplyToThem() {
        String hidden = server.addPost(SHOP, "Food", "To hide", 10, 5);
        server.addPost(SHOP, "Food", "Kept", 10, 5);
        openOffers();
        waitForCount("2 post found");
        // The hide rule arrives after the feed is drawn; reloading only the rules must still
        // remove the hidden post.
        call("post_report.php", "ClickReport", "hide", "PostCatagory", "Food", "PostId", hidden,
                "UserEmail", enc(USER), "PostOwnerEmail", enc(SHOP));
        feed.loadReportRules(); // the rules alone, as when their answer comes after the posts
        waitForCount("1 post found");
        assertTrue(shows(row(0), "Kept"));
    }

    /** The shop sheet last shown (a slow request's error dialog on a loaded machine may come after it). */
    static View shopSheet() {
        // Walks back from the newest shown dialog to the first one holding VisitBtn; if no dialog
        // has it, the index goes below zero and get throws.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; ; i--) {
            if (shown.get(i).findViewById(R.id.VisitBtn) != null) {
                return shown.get(i).getWindow().getDecorView();
            }
        }
    }

    @Test
    public void theShopNameOrPhotoOpensItsSheetAndVisitOpensItsProfile() {
        server.addPost(SHOP, "Food", "Half price biryani", 50, 5);
        // Gives the shop a description so its sheet shows both the name and that text.
        call("update_data_profile.php", "Email", enc(SHOP), "Password", enc("pw123456"), "Description", "Fresh food daily");
        openOffers();
        waitForCount("1 post found");
        row(0).findViewById(R.id.small_profile).performClick();
        View sheet = shopSheet();
        assertTrue(shows(sheet, "Rahim Store") && shows(sheet, "Fresh food daily"));
        // Tapping the name opens the same sheet; Visit starts GuestProfile with the shop's email
        // in Clicked_Email, and the test waits because it may start after a delay.
        row(0).findViewById(R.id.ShopName).performClick();
        shopSheet().findViewById(R.id.VisitBtn).performClick();
        waitUntil(() -> shadowOf(dashboard.get()).peekNextStartedActivity() != null);
        Intent visit = shadowOf(dashboard.get()).getNextStartedActivity();
        assertEquals(GuestProfile.class.getName(), visit.getComponent().getClassName());
        assertEquals(SHOP, visit.getStringExtra("Clicked_Email"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's screen, where a whole card fits
    public void aPostSeenInTheFeedIsCountedForThePostShownAtThatRow() {
        // With native ads off, no ad row shifts the list, so adapter positions equal post indexes.
        server.setAdStatus("Native", false);
        for (int i = 0; i < 12; i++) {
            server.addPost(SHOP, "Food", "Offer " + i, 10, 5);
        }
        openOffers();
        waitForCount("12 post found");
        waitUntil(() -> feed.recyclerView.getChildCount() > 0);
        feed.recyclerView.scrollBy(0, 1); // the user touches the list: the listener looks at what is in view
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The first card is counted once it has stayed in view through the idle time.
        waitUntil(() -> views(postAt(0)) == 1);
        ((LinearLayoutManager) feed.recyclerView.getLayoutManager()).scrollToPositionWithOffset(10, 0);
        row(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitUntil(() -> views(postAt(10)) == 1);
        assertEquals(0, views(postAt(11)));
    }
}
