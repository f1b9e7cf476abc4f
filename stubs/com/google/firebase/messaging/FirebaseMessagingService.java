// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService; the app's
// subclass is the manifest's MESSAGING_EVENT service, made and called as dispatch says.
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

    /**
     * Runs call on the main thread on a new instance of the app's service (the manifest's service with action
     * com.google.firebase.MESSAGING_EVENT), made by reflection, attached to the application context and created;
     * destroyed after the call.
     */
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
