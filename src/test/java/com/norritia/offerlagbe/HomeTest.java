/*
 * Drives the dashboard's Home tab under Robolectric against the test server, which AppTest
 * provides along with helpers such as call, waitUntil, dashboard and shows. Each test creates
 * accounts and posts through the same server endpoints the app calls, opens the dashboard as a
 * buyer, taps views, and then checks both the drawn cards and the server's post records. The offer
 * helper builds a post the way the create-post screen sends it and can spend coins to boost it
 * into the top offers, which decides whether Home shows it. Static state on HomeFragment is reset
 * before each test and the night mode after it, because both outlive a single activity.
 */
package com.norritia.offerlagbe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.callbacks.FeedFragment;
import app.callbacks.HomeFragment;
import links.LinkEncoder;

// A phone-sized screen, on which a whole card fits in the home scroll view.
@Config(qualifiers = "w411dp-h891dp")
public class HomeTest extends AppTest {

    /**
     * Milliseconds in one day; offer multiplies it by a day count, so 7 puts the end 604,800,000
     * ms after now and -1 puts it one day in the past.
     */
    private static final long DAY = 86_400_000L;

    /**
     * Runs before every test; the media info provider answers every data source with a default
     * MediaInfo so the like sound can be prepared.
     */
    @Before
    public void resetStatics() {
        // Cleared because the field is static and would otherwise keep whatever value a previous
        // test left in it.
        HomeFragment.bannerAdUnitId = "";
        // The like sound: Robolectric's media player plays a resource it has been told about.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /**
     * Night mode is a process-wide AppCompat setting, so after the test that turns it on, every
     * later test would start in night mode.
     */
    @After
    public void dayMode() {
        // UNSPECIFIED puts the default back.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    /** A post made as the create-post screen sends it, boosted to the top offers when top. */
    private void offer(String id, String email, String category, String location, String description, long days,
            boolean top, String... images) throws IOException {
        // Slots with no image keep the NULL_IMAGE marker, so at most three images fit; a fourth
        // would throw ArrayIndexOutOfBoundsException.
        String[] img = {"NULL_IMAGE", "NULL_IMAGE", "NULL_IMAGE"};
        for (int i = 0; i < images.length; i++) {
            // Each name becomes a URL on the test server; for example, slider1.png becomes
            // server.url() + "/images/slider1.png".
            img[i] = server.url() + "/images/" + images[i];
        }
        // A location of NULL makes the shop Online and anything else Offline; ValidationDays is an
        // absolute end time in ms (now + days * DAY), so days = -1 gives an offer that has already
        // expired.
        call("create_post.php", "Email", enc(email), "PostID", id, "ShopType", location.equals("NULL") ? "Online" : "Offline",
                "Catagory", category, "Location", location, "WhatsApp", enc("01712345678"),
                "Discription", enc(description), "DiscountPersent", "20",
                "ValidationDays", String.valueOf(System.currentTimeMillis() + days * DAY),
                "ImageOne", enc(img[0]), "ImageTwo", enc(img[1]), "ImageThree", enc(img[2]));
        // Only boosted offers reach Home's list of top offers.
        if (top) {
            // The owner is given 1000 coins first so the top charge can be paid; the assertion
            // stops setup if the server does not answer Insert Sucess.
            server.setCoins(email, 1000);
            assertEquals("Insert Sucess", call("expense_coin.php", "Email", enc(email), "PostId", id, "Type", "top"));
        }
    }

    /**
     * Reads the resource id the view's current drawable was inflated from, so the heart icon can
     * be compared with R.drawable ids.
     */
    private static int drawable(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theCardActionsWorkOnAHomeOffer() throws Exception {
        server.addAccount("shop@example.com", "secret", "Rahim Store", true);
        server.addAccount("buyer@example.com", "secret", "Karim", false);
        offer("m1", "shop@example.com", "Grocery", "Dhaka", "Fresh mangoes at half price", 7, true,
                "slider1.png", "slider2.png", "slider3.png");
        // The controller is kept, not just the activity, so that a new intent carrying the shared
        // link can be delivered later.
        ActivityController<DeshBord> controller = dashboard("buyer@example.com");
        DeshBord dash = controller.get();
        HomeFragment home = dash.homeFragment;
        // m1 is the only post and it is boosted, so Home draws exactly one card.
        waitUntil(() -> home.postContainer.getChildCount() == 1);
        View card = home.postContainer.getChildAt(0);
        TextView likes = card.findViewById(R.id.LikeCountView);
        ImageView love = card.findViewById(R.id.Love);

        // like, then unlike (after the card's own like check has answered, as it has before a user taps)
        runFor(500);
        // Each tap toggles the like: the count text, the heart drawable and the server's
        // Total_Likes all go from 0 to 1, then back to 0.
        card.findViewById(R.id.LikeBtn).performClick();
        waitUntil(() -> likes.getText().toString().equals("1"));
        assertEquals(R.drawable.click_love, drawable(love));
        assertEquals("1", serverPost("m1").getString("Total_Likes"));
        card.findViewById(R.id.LikeBtn).performClick();
        waitUntil(() -> likes.getText().toString().equals("0"));
        assertEquals(R.drawable.love_icon_img, drawable(love));
        assertEquals("0", serverPost("m1").getString("Total_Likes"));

        // save
        card.findViewById(R.id.SavedPost).performClick();
        // The save is confirmed only by its toast, so the test waits for that text.
        waitUntil(() -> "Post Saved".equals(ShadowToast.getTextOfLatestToast()));

        // WhatsApp
        card.findViewById(R.id.WhatsupMessage).performClick();
        // The chat link targets the number given in offer, 01712345678, with 88 put in front (path
        // /8801712345678), and its prefilled text names the shop.
        Uri chat = shadowOf(dash).getNextStartedActivity().getData();
        assertEquals("wa.me", chat.getHost());
        assertEquals("/8801712345678", chat.getPath());
        assertTrue(chat.getQueryParameter("text").contains("Rahim Store"));

        // read more
        TextView description = card.findViewById(R.id.DescriptView);
        // The first tap expands the description to unlimited lines; the second folds it back to
        // three.
        description.performClick();
        assertEquals(Integer.MAX_VALUE, description.getMaxLines());
        description.performClick();
        assertEquals(3, description.getMaxLines());

        // expiry
        String end = new SimpleDateFormat("dd MMM yyyy").format(new Date(System.currentTimeMillis() + 7 * DAY));
        // The expected date uses the same seven-day offset and the dd MMM yyyy pattern, and the
        // card puts " End : " in front of it.
        assertEquals(" End : " + end, ((TextView) card.findViewById(R.id.ExpireDate)).getText().toString());

        // full-screen images, from the third one
        card.findViewById(R.id.ImgCon3Image3).performClick();
        // The third image was tapped, so the intent's zero-based position is 2.
        Intent images = shadowOf(dash).getNextStartedActivity();
        assertEquals(2, images.getIntExtra("position", -1));
        // Robolectric only records started activities, so the fullscreen screen is built by hand
        // from the captured intent.
        FullscreenActivity full = Robolectric.buildActivity(FullscreenActivity.class, images).setup().get();
        ViewPager2 pager = full.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals(0, pager.getCurrentItem());
        // Idling lets the pager lay out its inner RecyclerView so a holder exists at position 0;
        // tapping that image closes the screen.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(full.isFinishing());

        // the view, counted once the card has been seen
        int top = 0;
        // Adds up getTop for the card and each ancestor below the scroll view to get the card's
        // offset in the scrolled content; for example, a card at 40 inside a container at 300
        // gives 340.
        for (View v = card; v != home.scrollView; v = (View) v.getParent()) {
            top += v.getTop();
        }
        home.scrollView.scrollTo(0, top);
        // Robolectric draws no frames, so the window's scroll notice is given by hand.
        ReflectionHelpers.callInstanceMethod(home.scrollView.getViewTreeObserver(), "dispatchOnScrollChanged");
        // Three seconds of looper time pass after the card comes into view, and then the server
        // must show exactly one view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitUntil(() -> serverPost("m1").optInt("views") == 1);

        // share, and the link opened back
        card.findViewById(R.id.SharePost).performClick();
        // Sharing starts a chooser; the actual share intent sits in its EXTRA_INTENT, and the link
        // is that intent's EXTRA_TEXT.
        Intent chooser = shadowOf(dash).getNextStartedActivity();
        String link = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(link.endsWith("go.php?post=" + LinkEncoder.encode("m1")));
        // Delivered to the running dashboard, the link switches it to the Offers tab, sets the
        // static search text to the post id and loads only that post.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        waitUntil(() -> DeshBord.offersFragment.isVisible());
        assertSame(DeshBord.offersFragment, dash.currentFragment);
        assertEquals("m1", FeedFragment.searchText);
        waitUntil(() -> DeshBord.offersFragment.offers.size() == 1);
        // offers holds raw maps keyed by server field names, hence the cast.
        assertEquals("m1", ((Map) DeshBord.offersFragment.offers.get(0)).get("Post_Id"));
    }

    @Test
    public void theHomeTabShowsTopOffersTheSliderAndTheBanner() throws Exception {
        server.addAccount("shop@example.com", "secret", "Rahim Store", true);
        server.addAccount("buyer@example.com", "secret", "Karim", false);
        // m1 and m2 are boosted and m3 is not, so Home must draw two cards and leave out the rice
        // offer.
        offer("m1", "shop@example.com", "Grocery", "Dhaka", "Fresh mangoes at half price", 7, true, "slider1.png");
        offer("m2", "shop@example.com", "Electronics", "Khulna", "Televisions for the season", 7, true, "slider2.png");
        offer("m3", "shop@example.com", "Grocery", "Dhaka", "Rice and lentils", 7, false, "slider3.png");
        DeshBord dash = dashboard("buyer@example.com").get();
        HomeFragment home = dash.homeFragment;

        waitUntil(() -> home.postContainer.getChildCount() == 2);
        assertTrue(shows(home.postContainer, "Fresh mangoes at half price"));
        assertTrue(shows(home.postContainer, "Televisions for the season"));
        assertFalse(shows(home.postContainer, "Rice and lentils"));
        // The slider card replaces its shimmer placeholder once the slider has loaded.
        waitUntil(() -> home.sliderCard.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.sliderShimmer.getVisibility());
        // The banner unit id starts empty, so the wait lasts until a single AdView has been added
        // to adLayout and the margin below it becomes visible.
        waitUntil(() -> home.adLayout.getChildCount() == 1 && home.adsBottomMargin.getVisibility() == View.VISIBLE);
        assertTrue(home.adLayout.getChildAt(0) instanceof AdView);

        // The button is a static field; its tap makes the dashboard's static Offers fragment the
        // current one.
        HomeFragment.moreOffersButton.performClick();
        waitUntil(() -> DeshBord.offersFragment.isVisible());
        assertSame(DeshBord.offersFragment, dash.currentFragment);
    }

    @Test
    public void theTilesFilterTheTopOffersAndOnlyPublicApprovedOnesOfActiveShopsShow() throws Exception {
        server.addAccount("shop@example.com", "secret", "Rahim Store", true);
        server.addAccount("banned@example.com", "secret", "Banned Store", true);
        server.addAccount("buyer@example.com", "secret", "Karim", false);
        offer("m1", "shop@example.com", "Grocery", "Dhaka", "Fresh mangoes at half price", 7, true, "slider1.png");
        offer("m2", "shop@example.com", "Electronics", "Khulna", "Televisions for the season", 7, true, "slider2.png");
        // Of the seven boosted offers, only m1, m2 and m7 should show: m3 is private, m4 is for
        // notifiers only, m5 is pending approval and m6 belongs to a shop banned after it posted.
        offer("m3", "shop@example.com", "Grocery", "Khulna", "Only for me", 7, true, "slider3.png");
        call("update_post_privacy.php", "PostId", "m3", "Privacy", "Only me");
        offer("m4", "shop@example.com", "Grocery", "Khulna", "Only for notifiers", 7, true, "slider3.png");
        call("update_post_privacy.php", "PostId", "m4", "Privacy", "Notifies");
        offer("m5", "shop@example.com", "Grocery", "Khulna", "Waiting for approval", 7, true, "slider3.png");
        call("approval_update.php", "PostId", "m5", "Status", "Pending");
        offer("m6", "banned@example.com", "Grocery", "Khulna", "From a banned shop", 7, true, "slider3.png");
        server.ban("banned@example.com");
        // days = -1 makes this offer end a day ago, so its card reads expired instead of a date.
        offer("m7", "shop@example.com", "Vehicles", "Khulna", "Bicycles at cost", -1, true, "slider3.png");
        HomeFragment home = dashboard("buyer@example.com").get().homeFragment;

        // Three cards: m1, m2 and the expired m7.
        waitUntil(() -> home.postContainer.getChildCount() == 3);
        assertTrue(shows(home.postContainer, "Fresh mangoes at half price"));
        assertTrue(shows(home.postContainer, "Televisions for the season"));
        assertTrue(shows(home.postContainer, " End : expired"));

        // The tiles combine. Grocery leaves m1 (m7 is Vehicles); adding Khulna leaves nothing
        // because m1 is in Dhaka; choosing Electronics instead of Grocery, with Khulna still set,
        // leaves m2.
        home.groceryLayout.performClick();
        waitUntil(() -> home.postContainer.getChildCount() == 1);
        assertTrue(shows(home.postContainer, "Fresh mangoes at half price"));
        home.khulnaLayout.performClick();
        waitUntil(() -> home.postContainer.getChildCount() == 0);
        home.electronicsLayout.performClick();
        waitUntil(() -> home.postContainer.getChildCount() == 1);
        assertTrue(shows(home.postContainer, "Televisions for the season"));

        // pull to refresh clears the tiles and their filters, and counts the notifications again
        DatabaseHelper notifications = new DatabaseHelper(app());
        // Twelve unread notifications are stored on the device; after the refresh, the badge for
        // twelve reads 11+.
        for (int i = 0; i < 12; i++) {
            notifications.insertNotification("Offer " + i, "New offer", i);
        }
        pull(home.swipeRefresh);
        // The spinner is on right after the pull and must be off once both top offers have been
        // drawn again.
        assertTrue(home.swipeRefresh.isRefreshing());
        waitUntil(() -> shows(home.postContainer, "Fresh mangoes at half price") && shows(home.postContainer, "Televisions for the season"));
        assertFalse(home.swipeRefresh.isRefreshing());
        assertEquals("11+", HomeFragment.notificationCount.getText().toString());
        // the expired offer, drawn for a signed-in user, is deleted on the server
        waitUntil(() -> serverPost("m7") == null);
    }

    @Test
    public void theNightModeSwitchTheLanguageTileAndABannerSwitchedOff() throws Exception {
        server.addAccount("buyer@example.com", "secret", "Karim", false);
        // With the banner switched off on the server, the ad layout is hidden instead of filled.
        server.setAdStatus("banner", false);
        ActivityController<DeshBord> controller = dashboard("buyer@example.com");
        DeshBord dash = controller.get();
        HomeFragment home = dash.homeFragment;
        waitUntil(() -> home.adLayout.getVisibility() == View.GONE);

        home.nightModeButton.performClick();
        Dialog theme = ShadowDialog.getLatestDialog();
        // The switch sets night mode in AppCompat and saves it in the Theme preferences, which is
        // why dayMode resets it after the test.
        theme.findViewById(R.id.Switcher).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(app().getSharedPreferences("Theme", 0).getBoolean("nightMode", false));
        // the dashboard is recreated in night mode, with one Home tab
        shadowOf(Looper.getMainLooper()).idle();
        DeshBord night = controller.get();
        assertTrue(dash.isDestroyed());
        assertEquals(List.of(night.homeFragment), night.getSupportFragmentManager().getFragments());

        night.homeFragment.languageLayout.performClick();
        // Picking the first language saves bn as My_Lang and starts the dashboard again.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("bn", app().getSharedPreferences("Settings", 0).getString("My_Lang", ""));
        assertEquals(DeshBord.class.getName(), shadowOf(night).getNextStartedActivity().getComponent().getClassName());
    }
}
