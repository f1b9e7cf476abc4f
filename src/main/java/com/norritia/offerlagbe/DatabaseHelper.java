/*
 * SQLite store for notifications in a single NOTIFICATION_DB table. New rows are inserted as
 * unread, getData returns every row with the newest Time first, markAsRead changes the Read column
 * of one row, and rows can be deleted one at a time or all at once. Each method gets the database
 * through getWritableDatabase or getReadableDatabase.
 */
package com.norritia.offerlagbe;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    //variable declearations

    public static final String DB_NAME = "notification_database";
    /**
     * Raising this makes onUpgrade run, which drops the table and every stored notification before
     * recreating it.
     */
    public static final int VERSION = 1;

    //constructor
    public DatabaseHelper(Context context){
        super(context, DB_NAME, null, VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // LONG gives the Time column NUMERIC affinity under SQLite's rules, so integer times are
        // stored as integers and sort numerically.
        db.execSQL("create table NOTIFICATION_DB (id INTEGER primary key autoincrement , Description TEXT, Title TEXT, Time LONG, Read TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists " + "NOTIFICATION_DB");
        onCreate(db);

    }

    //inserting the data in the notification database
    public void insertNotification (String description, String title, long time){
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put("Description", description);
        contentValues.put("Title", title);
        contentValues.put("Time", time);
        // Every new row starts as "Unread"; markAsRead is the only method shown that writes
        // "Read".
        contentValues.put("Read", "Unread");
        db.insert("NOTIFICATION_DB", null, contentValues);

    }

    //retrieve notification data from notification table

    public Cursor getData(){
        SQLiteDatabase db = getReadableDatabase();
        String query = "SELECT * FROM NOTIFICATION_DB ORDER BY Time DESC";
        // The cursor keeps the database in use, so the caller has to close it, as
        // All_NotificationView does.
        Cursor cursor = db.rawQuery(query, null);
        return cursor;
    }

    //mark a notification in the notification table as read
    public void markAsRead (int id){
        SQLiteDatabase db = getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("Read", "Read");

        // The id is bound as an argument; an unknown id updates zero rows and raises no error.
        db.update("NOTIFICATION_DB", contentValues,"id=?", new String[]{String.valueOf(id)});

    }

    public void deleteNotification(int id){
        SQLiteDatabase db = getWritableDatabase();
        db.delete("NOTIFICATION_DB", "id=?", new String[]{String.valueOf(id)});
        db.close();
    }

    public void clearAllViews (){
        SQLiteDatabase db = getWritableDatabase();
        // A null where clause deletes every row; because the table uses AUTOINCREMENT, new ids
        // continue after the highest id used before.
        db.delete("NOTIFICATION_DB", null, null);
        db.close();
    }
}
