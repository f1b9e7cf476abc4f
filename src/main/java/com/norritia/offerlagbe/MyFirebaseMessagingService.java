/*
 * Turns incoming Firebase Cloud Messaging messages into local notifications. The title and body
 * come from the notification payload, or else the data payload, or else fixed literal text.
 * showNotification stores each message in DatabaseHelper with the current time, then posts it with
 * a tap action that opens All_NotificationView. onNewToken saves each new token to preferences.
 * The static postRequest queues a FirebaseTokenRequest that sends a push to another device's
 * token.
 */
package com.norritia.offerlagbe;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.callbacks.EmptyErrorListener;
import app.callbacks.FirebaseTokenRequest;
import app.callbacks.IgnoreResponseListener;

import com.android.volley.RequestQueue;
import com.google.firebase.messaging.FirebaseMessagingService;


import com.google.firebase.messaging.RemoteMessage;

import androidx.core.app.NotificationCompat;

//FirebaseMessagingService for Notification Support
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Every notification is posted with this same id, so each new one replaces the previous one in
     * the tray.
     */
    public static final int NOTIFICATION_ID = 0;

    // Sends a push through firebase.php to the device that holds the given token
    public static void postRequest(Context context,String token, String title, String body) {

        // Each call sends the token, title and text in a single request. The response is passed
        // to IgnoreResponseListener.
        RequestQueue queue = AppQueue.of(context);
        // The token, title and body are passed in that order to the request. Errors go to
        // EmptyErrorListener.
        FirebaseTokenRequest request = new FirebaseTokenRequest(new IgnoreResponseListener(),new EmptyErrorListener(),token,title,body);
        queue.add(request);
    }

    // Notification Support is this
    @SuppressLint("MissingPermission")
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {

        // If we have notification payload
        if (remoteMessage.getNotification() != null) {
            // Title or body may be null if the payload omits them. They are passed on as is.
            String title = remoteMessage.getNotification().getTitle();
            String body = remoteMessage.getNotification().getBody();
            // showNotification takes (message, header), so the body goes first.
            showNotification(body,title);
        }
        // If we have ONLY data payload
        else if (!remoteMessage.getData().isEmpty()) {
            // A missing "title" or "body" key yields null.
            String title = remoteMessage.getData().get("title");
            String body = remoteMessage.getData().get("body");

            showNotification(body,title);
        }else {
            // Reached when the message has neither a notification nor any data entries.
            showNotification("ataw ase nai","ase nai");
        }

    }

    //Save new token
    @Override
    public void onNewToken(@NonNull String token) {
        // Save token to SharedPreferences

        SharedPreferences prefs = getSharedPreferences("my_prefs", MODE_PRIVATE);
        // apply writes asynchronously and overwrites any earlier token under "fcm_token".
        prefs.edit().putString("fcm_token",token).apply();
    }


    //Show Notification Action
    public final void showNotification(String message,String header){
        // CLEAR_TOP means that if All_NotificationView is already in the task, the activities
        // above it are closed.
        Intent intent = new Intent(this, All_NotificationView.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with UPDATE_CURRENT reuses one PendingIntent for every notification.
        // FLAG_IMMUTABLE is required when targeting API 31 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT |
                        PendingIntent.FLAG_IMMUTABLE
        );

        // Sound URI
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Must match the id of the channel created below, or the notification is not shown on API
        // 26 and later.
        String channelId = "fcm_default_channel";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle(header);
        builder.setContentText(message);
        builder.setAutoCancel(true);
        // On API 26 and later the channel's own sound setting applies, not this one.
        builder.setSound(soundUri);
        builder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Save notification
        long timestamp = System.currentTimeMillis();
        // The message is saved before posting, so it is recorded even when the user has
        // notifications turned off.
        DatabaseHelper dbHelper = new DatabaseHelper(this);
        dbHelper.insertNotification(message,header,timestamp);
        dbHelper.close();


        // Notification channel
        NotificationChannel channel = new NotificationChannel(
                channelId,
                "OfferLagbe Notifications",
                NotificationManager.IMPORTANCE_DEFAULT
        );
        // Creating a channel that already exists does not reset its importance, so doing this on
        // every message is harmless.
        notificationManager.createNotificationChannel(channel);

        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }
}
