/*
 * Shows the locally stored notifications as a list. onCreate binds the back button and the list
 * view, then calls loadNotifications, which reads every row from DatabaseHelper (newest Time
 * first), copies each row into a string map in notificationItems and only then attaches a
 * NotificationAdapter. The adapter receives nothing but the activity, so the list is filled before
 * the adapter is created.
 */
package com.norritia.offerlagbe;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.activity.EdgeToEdge;

import app.callbacks.BaseActivity;
import app.callbacks.NotificationAdapter;

import app.listeners.ScreenNavigationClickListener;

import java.util.ArrayList;
import java.util.HashMap;

public class All_NotificationView extends BaseActivity {
    public final ArrayList notificationItems = new ArrayList<>();
    public HashMap notificationMap;
    public DatabaseHelper databaseHelper;
    public ImageView backButton;

    public ListView notificationList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_all_notification_view);


        backButton = findViewById(R.id.BackBtn);
        notificationList = findViewById(R.id.NotificationList);

        backButton.setOnClickListener(new ScreenNavigationClickListener(1, All_NotificationView.this));
        loadNotifications();

    }

    /**
     * Clears notificationItems first, so calling this again rebuilds the list instead of appending
     * a second copy of every row.
     */
    public final void loadNotifications() {
        notificationItems.clear();
        databaseHelper = new DatabaseHelper(All_NotificationView.this);

        Cursor cursor = databaseHelper.getData();
        // Column indexes follow the create order of NOTIFICATION_DB (0 id, 1 Description, 2 Title,
        // 3 Time, 4 Read), because SELECT * returns the columns in table order.
        while (cursor.moveToNext()){
            long time = cursor.getLong(3);
            String description = cursor.getString(1);
            String title = cursor.getString(2);
            int id = cursor.getInt(0);
            String status = cursor.getString(4);

            // A fresh map for each row is required; reusing one map would leave every list entry
            // pointing at the last row's values.
            notificationMap = new HashMap<>();
            notificationMap.put("Description", description);
            notificationMap.put("Title", title);
            notificationMap.put("i", String.valueOf(id));
            notificationMap.put("Time", String.valueOf(time));
            notificationMap.put("Status", status);

            notificationItems.add(notificationMap);
        }
        // Cursor and helper are closed before the adapter is set, so the adapter works only from
        // the copied maps.
        cursor.close();
        databaseHelper.close();
        NotificationAdapter notificationAdapter = new NotificationAdapter(All_NotificationView.this);
        notificationList.setAdapter(notificationAdapter);
    }

}
