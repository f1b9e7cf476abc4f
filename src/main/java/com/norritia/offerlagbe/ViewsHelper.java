/*
 * Keeps a local SQLite record of which post ids have been viewed, with one row per id. The UNIQUE
 * constraint on post_id and the ignore-on-conflict insert together keep each id stored at most
 * once. Each public method opens the database, does one operation and closes it again, so no
 * connection stays open between calls.
 */
package com.norritia.offerlagbe;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ViewsHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "offerlagbe.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_VIEWS = "post_views";
    private static final String COL_ID = "id";
    private static final String COL_POST_ID = "post_id";

    public ViewsHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table is post_views, with an autoincrement id and post_id stored as unique TEXT.
        String createTable = "CREATE TABLE " + TABLE_VIEWS + " ("
                + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COL_POST_ID + " TEXT UNIQUE"
                + ")";
        db.execSQL(createTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops the table and recreates it, so every recorded view is lost.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_VIEWS);
        onCreate(db);
    }

    public boolean isPostViewed(String postId) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The id is bound as a query argument. The method returns true when at least one row
        // matches, for example false for an id never marked.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_VIEWS + " WHERE " + COL_POST_ID + " = ?", new String[]{postId});
        boolean exists = cursor.moveToFirst();
        cursor.close();
        db.close();
        return exists;
    }

    public void markPostViewed(String postId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COL_POST_ID, postId);
        // Marking an id that is already stored hits the UNIQUE constraint and is ignored, so
        // repeat calls leave a single row.
        db.insertWithOnConflict(TABLE_VIEWS, null, values, SQLiteDatabase.CONFLICT_IGNORE);
        db.close();
    }
    public void clearAllViews() {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause deletes every row; the table itself stays.
        db.delete(TABLE_VIEWS, null, null);
        db.close();
    }
}
