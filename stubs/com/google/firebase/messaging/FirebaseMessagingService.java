// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (firebase-messaging is not served).
// The app's subclass is found in its manifest (the service with action com.google.firebase.MESSAGING_EVENT),
// made by reflection, attached to the application context, created, called on the main thread, destroyed.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.function.Consumer;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(@NonNull RemoteMessage message) {
    }

    public void onNewToken(@NonNull String token) {
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    /** Runs call on a fresh instance of the app's messaging service, on the main thread. */
    static void dispatch(Context context, Consumer<FirebaseMessagingService> call) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services.isEmpty()) {
            return;
        }
        String name = services.get(0).serviceInfo.name;
        new Handler(Looper.getMainLooper()).post(() -> {
            FirebaseMessagingService service;
            try {
                service = (FirebaseMessagingService) context.getClassLoader().loadClass(name)
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + name, e);
            }
            service.attachBaseContext(context);
            service.onCreate();
            call.accept(service);
            service.onDestroy();
        });
    }
}
