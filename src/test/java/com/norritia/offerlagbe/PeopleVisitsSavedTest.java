/*
 * Robolectric tests drive the notifier lists, the visits screen, saved posts and the search screen
 * against the fake server that AppTest provides. Each test seeds accounts and links through server
 * helpers and PHP endpoint calls. It then signs in by building the dashboard and opens screens
 * with an Intent whose context is that dashboard. Rows, photos and counts arrive asynchronously,
 * so assertions wait on them through waitUntil. The failure tests either stop the server or hand a
 * trimmed JSON reply straight to a response listener.
 */
package com.norritia.offerlagbe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashMap;

import app.callbacks.NotifiedShopsResponseListener;
import app.callbacks.NotifiesResponseListener;
import app.callbacks.PostsLoadListener;

import links.LinkEncoder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Job 18: notified shops and notifiers (remove), visits and visitors, saved posts, the search screen. */
public class PeopleVisitsSavedTest extends AppTest {

    /**
     * The signed-in dashboard activity. open() uses it as the Intent's context, so each test
     * assigns it before opening any screen.
     */
    private DeshBord dashboard;

    /**
     * NotifiesUserList keeps the chosen account in static fields that outlive a test, so both are
     * reset to empty before every test.
     */
    @Before
    public void resetStatics() {
        // With an empty selection the screen lists the signed-in shop's own notifiers, which the
        // second test relies on when it opens its first list.
        NotifiesUserList.selectedEmail = "";
        NotifiesUserList.selectedName = "";
    }

    /**
     * Robolectric's setup() runs the activity through its creation and resume callbacks before the
     * instance is returned, so its views and first requests exist when the caller reads them.
     */
    private <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(dashboard, screen)).setup().get();
    }

    /**
     * Returns true only when the row's profile picture is a BitmapDrawable whose bitmap is 200
     * pixels wide; no drawable, another drawable type or another width all give false, so a
     * waitUntil on it holds until the picture is in place.
     */
    private static boolean photoLoaded(View row) {
        Drawable d = ((ImageView) row.findViewById(R.id.UsersProfilePic)).getDrawable();
        return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == 200;
    }

    @Test
    public void theShopsTheUserNotifiesAreListedAndOneIsRemoved() {
        // Two shop accounts (true flag) and one plain user; the user notifies both shops, so the
        // list is expected to hold two rows in that order.
        server.addAccount("food@example.com", "secret1", "Tasty Foods", true);
        server.addAccount("gadget@example.com", "secret1", "Gadget Hub", true);
        server.addAccount("user@example.com", "secret1", "Rina", false);
        call("notified_operation.php", "shop_email", enc("food@example.com"), "user_email", enc("user@example.com"));
        call("notified_operation.php", "shop_email", enc("gadget@example.com"), "user_email", enc("user@example.com"));
        dashboard = dashboard("user@example.com").get();

        Nofitfied_shopList shops = open(Nofitfied_shopList.class);
        RecyclerView list = shops.findViewById(R.id.Recycle_View);
        // Rows and their photos load separately, so the wait covers both before the texts are
        // checked.
        waitUntil(() -> list.getChildCount() == 2 && photoLoaded(list.getChildAt(0)) && photoLoaded(list.getChildAt(1)));
        assertTrue(shows(list.getChildAt(0), "Tasty Foods"));
        assertTrue(shows(list.getChildAt(1), "Gadget Hub"));
        // The count label starts with the number and a space, so two shops give a label beginning
        // "2 ".
        assertTrue(text(shops, R.id.TotalPeopleTextView).startsWith("2 "));

        // A tap on the row's menu icon removes at once with no confirmation; the row is hidden
        // (GONE) rather than taken out of the RecyclerView.
        list.getChildAt(0).findViewById(R.id.NotifiersMenu).performClick();
        waitUntil(() -> list.getChildAt(0).getVisibility() == View.GONE);
        assertEquals(shops.getString(R.string.Remove_success), ShadowToast.getTextOfLatestToast());
        // Asking the server proves the removal reached it: only the second shop's address is still
        // listed for this user.
        assertEquals("[\"gadget@example.com\"]", call("get_notified_users.php", "current_email", enc("user@example.com")));
    }

    @Test
    public void theUsersNotifyingTheShopAreListedAndOneIsRemovedAndAChosenShopsListIsReadOnly() {
        server.addAccount("food@example.com", "secret1", "Tasty Foods", true);
        server.addAccount("gadget@example.com", "secret1", "Gadget Hub", true);
        server.addAccount("rina@example.com", "secret1", "Rina", false);
        server.addAccount("karim@example.com", "secret1", "Karim", false);
        // The first shop gets two notifiers and the second shop one; that single link is used
        // later for the read-only view.
        call("notified_operation.php", "shop_email", enc("food@example.com"), "user_email", enc("rina@example.com"));
        call("notified_operation.php", "shop_email", enc("food@example.com"), "user_email", enc("karim@example.com"));
        call("notified_operation.php", "shop_email", enc("gadget@example.com"), "user_email", enc("karim@example.com"));
        dashboard = dashboard("food@example.com").get();

        NotifiesUserList mine = open(NotifiesUserList.class);
        RecyclerView list = mine.findViewById(R.id.Recycle_View);
        waitUntil(() -> list.getChildCount() == 2 && photoLoaded(list.getChildAt(0)));
        assertTrue(shows(list.getChildAt(0), "Rina"));
        assertTrue(shows(list.getChildAt(1), "Karim"));
        assertEquals("2 people notified you.", text(mine, R.id.TotalPeopleTextView));

        list.getChildAt(0).findViewById(R.id.NotifiersMenu).performClick();
        // Unlike the shop list, this list removes the row from its data: both the child count and
        // the activity's userList drop to one.
        waitUntil(() -> list.getChildCount() == 1 && mine.userList.size() == 1);
        assertEquals(mine.getString(R.string.Remove_success), ShadowToast.getTextOfLatestToast());
        assertTrue(shows(list, "Karim"));
        assertFalse(shows(list, "Rina"));
        // The label is rebuilt from the new size, so one remaining notifier gives "1 people
        // notified you.".
        assertEquals("1 people notified you.", text(mine, R.id.TotalPeopleTextView));

        // Another shop's notifiers, as a guest profile opens them: listed, nothing to remove.
        NotifiesUserList.selectedEmail = "gadget@example.com";
        // With a chosen account the title gains "'s", the count line names that shop instead of
        // "you", and each row's remove menu is GONE.
        NotifiesUserList.selectedName = "Gadget Hub";
        NotifiesUserList theirs = open(NotifiesUserList.class);
        RecyclerView other = theirs.findViewById(R.id.Recycle_View);
        waitUntil(() -> other.getChildCount() == 1);
        assertTrue(shows(other, "Karim"));
        assertEquals("Gadget Hub's", text(theirs, R.id.YourTxtView));
        assertEquals("1 people notified Gadget Hub", text(theirs, R.id.TotalPeopleTextView));
        assertEquals(View.GONE, other.getChildAt(0).findViewById(R.id.NotifiersMenu).getVisibility());
        // Back finishes the screen and clears selectedEmail to "", so the next opening falls back
        // to the signed-in account.
        theirs.findViewById(R.id.BackBtn).performClick();
        assertTrue(theirs.isFinishing());
        assertEquals("", NotifiesUserList.selectedEmail);
    }

    @Test
    public void visitsShowTodaysAndThisMonthsCountsAndTheChartOpensTheVisitors() {
        server.addAccount("food@example.com", "secret1", "Tasty Foods", true);
        server.addAccount("rina@example.com", "secret1", "Rina", false);
        server.addAccount("karim@example.com", "secret1", "Karim", false);
        LocalDate today = LocalDate.now();
        // Midnight of the previous day in the local zone plus one hour (3_600_000 ms) places the
        // second visit inside yesterday; it is sent as the explicit time field.
        long yesterday = today.minusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() + 3_600_000L;
        call("watchers_details.php", "clicked_email", enc("food@example.com"), "user_email", enc("rina@example.com"));
        call("watchers_details.php", "clicked_email", enc("food@example.com"), "user_email", enc("karim@example.com"), "time", String.valueOf(yesterday));
        // On the first of the month yesterday belongs to the previous month, so only today's visit
        // counts this month: monthly is 1 then, and 2 otherwise.
        int monthly = today.getDayOfMonth() > 1 ? 2 : 1;
        dashboard = dashboard("food@example.com").get();

        VisitsView visits = open(VisitsView.class);
        waitUntil(() -> !text(visits, R.id.Percent).isEmpty());
        // 2 x today's visitors + 5 x this month's, out of 1000.
        assertEquals(String.valueOf((2 * 1 + 5 * monthly) / 1000.0 * 100.0) + "%", text(visits, R.id.Percent));
        // The arc's private progress field is read by reflection and uses integer division: (2 +
        // 10) / 10 = 1, or (2 + 5) / 10 = 0.
        assertEquals((2 + 5 * monthly) / 10, (int) ReflectionHelpers.getField(visits.progressArc, "progress"));
        // The pie chart's private data field is read by reflection; the first slice holds today's
        // count and the second holds this month's.
        PieDataSet slices = ((PieData) ReflectionHelpers.getField(visits.pieChart, "data")).getDataSet();
        assertEquals("Daily", slices.getEntryForIndex(0).getLabel());
        assertEquals(1f, slices.getEntryForIndex(0).getValue(), 0f);
        assertEquals("Mounthly", slices.getEntryForIndex(1).getLabel());
        assertEquals(monthly, slices.getEntryForIndex(1).getValue(), 0f);

        // The chart tap starts VisitorList; building it from the recorded Intent keeps whatever
        // extras the visits screen put on it.
        visits.chartView.performClick();
        VisitorList visitors = Robolectric.buildActivity(VisitorList.class, shadowOf(visits).getNextStartedActivity()).setup().get();
        RecyclerView list = visitors.findViewById(R.id.Recycle_View);
        // One row is expected, for the visitor from today and not the one timed yesterday.
        waitUntil(() -> list.getChildCount() == 1 && photoLoaded(list.getChildAt(0)));
        assertTrue(shows(list, "Rina"));
        assertEquals("1 " + visitors.getString(R.string.User_watch_visits_profile), text(visitors, R.id.TotalPeopleTextView));
    }

    @Test
    public void savedPostsShowAsCardsAndAreSharedViewedMessagedAndUnsaved() {
        server.addAccount("food@example.com", "secret1", "Tasty Foods", true);
        server.addAccount("rina@example.com", "secret1", "Rina", false);
        String pizza = server.addPost("food@example.com", "Resturent & Food", "Pizza half price", 50, 7);
        String burger = server.addPost("food@example.com", "Resturent & Food", "Burger for two", 20, 7);
        call("post_saved_profile.php", "Email", enc("rina@example.com"), "post_id", pizza);
        call("post_saved_profile.php", "Email", enc("rina@example.com"), "post_id", burger);
        dashboard = dashboard("rina@example.com").get();

        SavedPostProfile screen = open(SavedPostProfile.class);
        ViewGroup cards = screen.findViewById(R.id.PostBox);
        waitUntil(() -> cards.getChildCount() == 2);
        // Card order is not asserted, so the test picks whichever card shows the pizza text.
        View card = shows(cards.getChildAt(0), "Pizza half price") ? cards.getChildAt(0) : cards.getChildAt(1);
        assertTrue(shows(card, "Tasty Foods"));
        assertEquals(View.GONE, screen.progressBar.getVisibility());

        card.findViewById(R.id.SharePost).performClick();
        // The share tap starts a chooser; the real share Intent sits in its EXTRA_INTENT, and its
        // text ends with the link built from LinkEncoder.encode on the post id.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("go.php?post=" + LinkEncoder.encode(pizza)));

        // Tapping the first image opens a full-size dialog, and tapping the image inside that
        // dialog dismisses it.
        card.findViewById(R.id.imageViewOne).performClick();
        Dialog full = ShadowDialog.getLatestDialog();
        assertTrue(full.isShowing());
        full.findViewById(R.id.fullImage).performClick();
        assertFalse(full.isShowing());

        card.findViewById(R.id.WhatsupMessage).performClick();
        // The message button opens a wa.me link; only the prefix of that link is checked.
        assertTrue(shadowOf(screen).getNextStartedActivity().getData().toString().startsWith("https://wa.me/88"));

        card.findViewById(R.id.UnSaved).performClick();
        // Unsaving is confirmed by the Unsaved toast; the favourites endpoint then no longer
        // returns the pizza post.
        waitUntil(() -> screen.getString(R.string.Unsaved).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(call("favorite_post_details_send.php", "Email", enc("rina@example.com")).contains("Pizza"));

        screen.findViewById(R.id.BackBtn).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRemovalTheServerRefusesKeepsTheRowAndListsThatCannotLoadSaySo() {
        server.addAccount("food@example.com", "secret1", "Tasty Foods", true);
        server.addAccount("user@example.com", "secret1", "Rina", false);
        call("notified_operation.php", "shop_email", enc("food@example.com"), "user_email", enc("user@example.com"));
        dashboard = dashboard("user@example.com").get();
        Nofitfied_shopList shops = open(Nofitfied_shopList.class);
        RecyclerView list = shops.findViewById(R.id.Recycle_View);
        waitUntil(() -> list.getChildCount() == 1);
        // The row's link is deleted on the server beforehand, so the app's own removal is refused;
        // the expected outcome is the Remove_failed toast with the row still VISIBLE.
        call("remove_notified.php", "Id", (String) ((HashMap) Nofitfied_shopList.shopItems.get(0)).get("id"));
        list.getChildAt(0).findViewById(R.id.NotifiersMenu).performClick();
        waitUntil(() -> shops.getString(R.string.Remove_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, list.getChildAt(0).getVisibility());

        // With the server stopped, each screen shows its own failure text: Something_went_wrong
        // for notifiers, Please_comeback_again for visits and Data_loaded_failed for saved posts,
        // which also hides its progress bar.
        server.stop();
        open(NotifiesUserList.class);
        waitUntil(() -> dialogShows(dashboard.getString(R.string.Something_went_wrong)));
        open(VisitsView.class);
        waitUntil(() -> dialogShows(dashboard.getString(R.string.Please_comeback_again)));
        SavedPostProfile saved = open(SavedPostProfile.class);
        waitUntil(() -> dialogShows(dashboard.getString(R.string.Data_loaded_failed)));
        assertEquals(View.GONE, saved.progressBar.getVisibility());
    }

    /**
     * Returns false until a dialog exists and is showing, so it can be polled by waitUntil before
     * any dialog has opened; otherwise it searches the dialog's decor view for the text.
     */
    private static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && shows(d.getWindow().getDecorView(), text);
    }

    @Test
    public void aRowTheServerSendsWithoutAFieldShowsTheFailureOnEachList() throws Exception {
        server.addAccount("food@example.com", "secret1", "Tasty Foods", true);
        server.addAccount("rina@example.com", "secret1", "Rina", false);
        call("notified_operation.php", "shop_email", enc("food@example.com"), "user_email", enc("rina@example.com"));
        String pizza = server.addPost("food@example.com", "Resturent & Food", "Pizza half price", 50, 7);
        dashboard = dashboard("food@example.com").get();

        // Each listener gets a real server reply with one field removed; onResponse is called
        // directly, so the failure dialog is checked without waiting.
        JSONObject users = new JSONObject(call("notified_userlist.php", "email", enc("food@example.com")));
        users.getJSONArray("posts").getJSONObject(0).remove("users_img");
        new NotifiesResponseListener(open(NotifiesUserList.class)).onResponse(users);
        assertTrue(dialogShows(dashboard.getString(R.string.Something_went_wrong)));

        JSONObject shops = new JSONObject(call("notifying_list.php", "email", enc("rina@example.com")));
        shops.getJSONArray("posts").getJSONObject(0).remove("notified_shop_name");
        Nofitfied_shopList shopList = open(Nofitfied_shopList.class);
        new NotifiedShopsResponseListener(shopList).onResponse(shops);
        assertTrue(dialogShows(dashboard.getString(R.string.Something_went_wrong)));

        JSONObject post = serverPost(pizza);
        post.remove("views");
        SavedPostProfile saved = open(SavedPostProfile.class);
        // PostsLoadListener expects an object with a "posts" array; the only post lacks its views
        // field.
        new PostsLoadListener(saved).onResponse(new JSONObject().put("posts", new JSONArray().put(post)));
        assertEquals(View.GONE, saved.progressBar.getVisibility());
        assertTrue(dialogShows(dashboard.getString(R.string.Data_loaded_failed)));
    }

    @Test
    public void theSearchScreenOpensWithItsLayoutAndPadsItsRootForTheSystemBars() {
        assertEquals(2131427368, R.layout.activity_search_view);
        assertEquals(2131231261, R.id.main);
        // Built without an Intent, since the search screen needs no extras to start.
        SearchView search = Robolectric.buildActivity(SearchView.class).setup().get();
        View root = search.findViewById(R.id.main);
        // System bar insets of left 1, top 24, right 3 and bottom 48 are dispatched to the root;
        // only its top and bottom padding are asserted.
        WindowInsetsCompat bars = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 24, 3, 48)).build();
        root.dispatchApplyWindowInsets(bars.toWindowInsets());
        assertEquals(24, root.getPaddingTop());
        assertEquals(48, root.getPaddingBottom());
    }
}
