/*
 * Covers push notifications on the device. The messaging token is saved in preferences; a push
 * sent through the server or delivered directly is stored in the local notification table and
 * shown under a single notification id; and the history screen lists, opens, marks and deletes
 * stored rows while Home's badge follows the unread count. The helpers read this state back: the
 * saved token, the stored rows newest first, and the notification on show together with the screen
 * its tap opens. A push needs the token first, so each push test creates the messaging instance
 * and waits until the token is non-empty.
 */
package com.norritia.offerlagbe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 17: pushes stored and shown, the new token kept, the history screen and Home's badge. */
public class NotificationsTest extends AppTest {

    /**
     * Empty until the new token has been received and saved under fcm_token.
     */
    private static String token() {
        return app().getSharedPreferences("my_prefs", 0).getString("fcm_token", "");
    }

    /** The stored notifications, newest first: {title, description, status}. */
    private static List<String[]> rows() {
        List<String[]> rows = new ArrayList<>();
        try (Cursor c = new DatabaseHelper(app()).getData()) {
            while (c.moveToNext()) {
                // Columns 2, 1 and 4 hold the title, description and read status.
                rows.add(new String[] {c.getString(2), c.getString(1), c.getString(4)});
            }
        }
        return rows;
    }

    /** The notification on show has this title and text, and a tap opens the history. */
    private static void shown(String title, String text) {
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Every push is shown under this one id, so each new one replaces the last and this always
        // reads the latest.
        Notification n = shadowOf(manager).getNotification(MyFirebaseMessagingService.NOTIFICATION_ID);
        assertEquals(title, n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(text, n.extras.getString(Notification.EXTRA_TEXT));
        // The content intent is a PendingIntent; the intent saved inside it names the history
        // screen.
        assertEquals(All_NotificationView.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void theNewTokenIsKeptAndAPushSentThroughTheServerReachesThisDevice() {
        FirebaseMessaging.getInstance(); // as the dashboard does when it starts: a first start makes the token
        waitUntil(() -> !token().isEmpty());
        // Sent through the server's push endpoint to this device's token; it must be stored once,
        // unread, with the given title and text.
        MyFirebaseMessagingService.postRequest(app(), token(), "Profile Review", "Review - Good shop");
        waitUntil(() -> rows().size() == 1);
        assertEquals("true", server.pushes().get(0)[3]);
        assertEquals("[Profile Review, Review - Good shop, Unread]", List.of(rows().get(0)).toString());
        shown("Profile Review", "Review - Good shop");
    }

    @Test
    public void aShopSeeingItsOwnExpiredOfferIsToldOnThisDevice() {
        FirebaseMessaging.getInstance();
        waitUntil(() -> !token().isEmpty());
        server.addAccount("shop@example.com", "secret1", "Rahim Store", true);
        // Registering this device's token for the shop means a notice the server sends to the shop
        // reaches this device.
        call("token_update.php", "email", enc("shop@example.com"), "token", enc(token()));
        // The last argument, -1, matches the expired case: opening the shop's Profile tab finds
        // the post expired and stores one notice about it.
        server.addPost("shop@example.com", "Grocery", "Mangoes at half price", 50, -1);
        dashboard("shop@example.com");
        DeshBord.bottomMenu.setSelectedItemId(R.id.Profile_bottom);
        waitUntil(() -> rows().size() == 1);
        assertEquals("[Post expired, Your post has expired and has been deleted from Offer Lagbe., Unread]", List.of(rows().get(0)).toString());
    }

    @Test
    public void aNotificationPayloadOnlyDataOrNothingIsEachStoredAndShown() {
        FirebaseMessaging.getInstance();
        waitUntil(() -> !token().isEmpty());
        // When the push has a notification part, its title and body override the data map's; with
        // only data, the data title and body are used; with neither, fixed default texts are
        // stored and shown.
        FirebaseMessaging.deliver(token(), Map.of("title", "ignored", "body", "ignored"), "Top Post✅", "Your post is on top");
        waitUntil(() -> rows().size() == 1);
        shown("Top Post✅", "Your post is on top");
        FirebaseMessaging.deliver(token(), Map.of("title", "Sale", "body", "Half price"), null, null);
        waitUntil(() -> rows().size() == 2);
        shown("Sale", "Half price");
        FirebaseMessaging.deliver(token(), Map.of(), null, null);
        waitUntil(() -> rows().size() == 3);
        shown("ase nai", "ataw ase nai");
        List<String> titles = new ArrayList<>();
        rows().forEach(r -> titles.add(r[0] + "/" + r[1]));
        // Only membership is checked, not the order of the three rows.
        assertTrue(titles.containsAll(List.of("Top Post✅/Your post is on top", "Sale/Half price", "ase nai/ataw ase nai")));
    }

    @Test
    public void theHistoryListsNewestFirstShowsMarksAndDeletesAndHomesBadgeFollows() {
        server.addAccount("user@example.com", "secret1", "Rina", false);
        DatabaseHelper db = new DatabaseHelper(app());
        // Inserted out of time order (1000, 3000, 2000), so the list must sort by time; the second
        // argument is the title shown in the list and the first is the text shown in the detail.
        db.insertNotification("Welcome", "Welcome back to Offer Lagbe🎉", 1_000L);
        db.insertNotification("Someone reviewed you", "Profile Review", 3_000L);
        db.insertNotification("A shop has a new notifier", "New Notifiers🎉", 2_000L);

        DeshBord home = dashboard("user@example.com").get();
        // All three rows are unread, so the badge reads 3.
        waitUntil(() -> "3".equals(text(home, R.id.NotificationCount)));
        home.findViewById(R.id.NotificationBtn).performClick();
        All_NotificationView history = Screens.open(home, All_NotificationView.class);
        ListView list = history.findViewById(R.id.NotificationList);
        waitUntil(() -> list.getChildCount() == 3);
        assertEquals("Profile Review", title(list, 0));
        assertEquals("New Notifiers🎉", title(list, 1));
        assertEquals("Welcome back to Offer Lagbe🎉", title(list, 2));

        list.getChildAt(0).findViewById(R.id.ClickNotificationBtn).performClick();
        View detail = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.Description);
        assertEquals("Someone reviewed you", ((TextView) detail).getText().toString());

        View mark = list.getChildAt(0).findViewById(R.id.ReadMarkBtn);
        // Marking a row read hides its mark button and writes Read to the newest stored row.
        mark.performClick();
        assertEquals(View.GONE, mark.getVisibility());
        assertEquals("Read", rows().get(0)[2]);

        // Deleting the middle row removes it from both the list and the store, so Welcome becomes
        // the second row.
        list.getChildAt(1).findViewById(R.id.DeleteNotificationBtn).performClick();
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("Welcome back to Offer Lagbe🎉", title(list, 1));
        assertEquals(2, rows().size());

        // A new dashboard counts unread rows again: two are left and one of them is read, so the
        // badge shows 1.
        DeshBord again = dashboard("user@example.com").get();
        waitUntil(() -> "1".equals(text(again, R.id.NotificationCount)));
    }

    private static String title(ListView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tvNotificationTitle)).getText().toString();
    }
}
