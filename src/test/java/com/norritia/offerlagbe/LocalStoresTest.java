/*
 * Exercises the app's two local stores directly on the Robolectric application, with no activity
 * or server: the notification history in DatabaseHelper and the record of viewed posts in
 * ViewsHelper. Each test builds its own helper and reads results back through that helper's
 * queries.
 */
package com.norritia.offerlagbe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The notification history and view counting rest on these two local stores. */
@RunWith(RobolectricTestRunner.class)
public class LocalStoresTest {

    /**
     * Counts rows whose column 4, the read status, holds Unread; try-with-resources closes the
     * cursor once counting ends.
     */
    private static int unread(DatabaseHelper db) {
        int n = 0;
        try (Cursor c = db.getData()) {
            while (c.moveToNext()) if (c.getString(4).equals("Unread")) n++;
        }
        return n;
    }

    @Test
    public void notificationsAreListedNewestFirstMarkedReadDeletedAndCleared() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // The arguments are description, title and time, as the columns read back show (1 is the
        // body, 2 the title, 0 the id); times 1000 and 2000 make the newest-first order visible.
        db.insertNotification("old body", "Old", 1000L);
        db.insertNotification("new body", "New", 2000L);
        int newId;
        try (Cursor c = db.getData()) {
            assertEquals(2, c.getCount());
            c.moveToFirst();
            assertEquals("New", c.getString(2));
            assertEquals("new body", c.getString(1));
            newId = c.getInt(0);
            c.moveToNext();
            assertEquals("Old", c.getString(2));
        }
        assertEquals(2, unread(db));
        // Marking the newest row read lowers the unread count from 2 to 1.
        db.markAsRead(newId);
        assertEquals(1, unread(db));
        db.deleteNotification(newId);
        try (Cursor c = db.getData()) {
            assertEquals(1, c.getCount());
        }
        // The table is emptied, so after one new insert the count is 1, not 2.
        db.clearAllViews();
        db.insertNotification("after", "After", 3000L);
        try (Cursor c = db.getData()) {
            assertEquals(1, c.getCount());
        }
    }

    @Test
    public void aViewedPostIsRecordedOnceAndForgottenOnClear() {
        ViewsHelper views = new ViewsHelper(RuntimeEnvironment.getApplication());
        assertFalse(views.isPostViewed("7"));
        // Marking the same id a second time still leaves one record; other ids stay unviewed, and
        // clearing forgets all of them.
        views.markPostViewed("7");
        views.markPostViewed("7");
        assertTrue(views.isPostViewed("7"));
        assertFalse(views.isPostViewed("8"));
        views.clearAllViews();
        assertFalse(views.isPostViewed("7"));
    }
}
