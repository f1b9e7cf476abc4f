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
import com.android.volley.toolbox.Volley;
import com.google.firebase.messaging.FirebaseMessagingService;

import u.e_2;

import vb.p_2;

import z0.o_2;

//FirebaseMessagingService for Notification Support
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * One fixed id, so each new notification replaces the previous one if it is still shown.
     */
    public static final int NOTIFICATION_ID = 0;

    //For Display Service Break
    public static void postRequest(Context context,String email, String serial_code, String error) {

        // Each call builds its own queue and sends email, serial code and error text in a single
        // request. The response is passed to IgnoreResponseListener.
        RequestQueue queue = Volley.newRequestQueue(context);
        FirebaseTokenRequest request = new FirebaseTokenRequest(new IgnoreResponseListener(),new EmptyErrorListener(),email,serial_code,error);
        queue.add(request);
    }

    // Notification Support is this
    @SuppressLint("MissingPermission")
    @Override
    public void c(@NonNull p_2 remoteMessage) {

        // If we have notification payload
        if (remoteMessage.c() != null) {
            // A notification payload takes priority; the data map is only read when that payload
            // is absent.
            String title = (String) remoteMessage.c().a;
            String body = (String) remoteMessage.c().b;
            showNotification(body,title);
        }
        // If we have ONLY data payload
        else if (!((e_2)remoteMessage.b()).isEmpty()) {
            // The data map is expected to carry "title" and "body"; a missing key is passed on as
            // null.
            String title = (String) ((e_2)remoteMessage.b()).get("title");
            String body = (String) ((e_2)remoteMessage.b()).get("body");

            showNotification(body,title);
        }else {
            // Shown when neither payload has content; this placeholder text is also stored in the
            // database.
            showNotification("ataw ase nai","ase nai");
        }

    }

    //Save new token
    @Override
    public void d(@NonNull String token) {
        // Save token to SharedPreferences

        String Token = token;

        // Stored under fcm_token in my_prefs, overwriting any older token. apply() writes in the
        // background.
        SharedPreferences prefs = getSharedPreferences("my_prefs", MODE_PRIVATE);
        prefs.edit().putString("fcm_token",Token).apply();
    }


    //Show Notification Action
    public final void showNotification(String message,String header){
        Intent intent = new Intent(this, All_NotificationView.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent. FLAG_IMMUTABLE is required when targeting API 31 and up.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT |
                        PendingIntent.FLAG_IMMUTABLE
        );

        // Sound URI
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        String channelId = "fcm_default_channel";
        z0.p_2 builder = new z0.p_2(this, channelId);
        builder.s.icon = R.mipmap.ic_launcher;
        builder.e = z0.p_2.b(header);
        builder.f = z0.p_2.b(message);
        builder.c(true);
        Notification notification = builder.s;
        notification.sound = soundUri;
        notification.audioStreamType = -1;
        notification.audioAttributes = o_2.a(o_2.e(o_2.c(o_2.b(), 4), 5));
        builder.g = pendingIntent;

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Save notification
        long timestamp = System.currentTimeMillis();
        DatabaseHelper dbHelper1 = new DatabaseHelper(this);
        // Saved before the channel and notify calls, so the history keeps the message even if
        // posting is blocked.
        dbHelper1.insertNotification(message,header,timestamp);


        // Notification channel
        NotificationChannel channel = new NotificationChannel(
                channelId,
                "OfferLagbe Notifications",
                NotificationManager.IMPORTANCE_DEFAULT
        );
        // Re-creating an existing channel on each message does not reset settings the user has
        // changed for it.
        notificationManager.createNotificationChannel(channel);

        notificationManager.notify(NOTIFICATION_ID, builder.a());
    }
}
