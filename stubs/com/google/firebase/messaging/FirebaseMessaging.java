// Stand-in for Firebase Cloud Messaging's FirebaseMessaging. For the server
// stand-in: static boolean deliver(String token, Map<String,String> data, String title, String body), see below.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.security.SecureRandom;
import java.util.Map;

public class FirebaseMessaging {

    private static final String PREFS = "com.google.firebase.messaging";
    private static final String TOKEN = "token";
    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    /** Auto-init, as the real one: the install's token is made here if it has none yet. */
    @NonNull
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        instance.token();
        return instance;
    }

    @NonNull
    public Task<String> getToken() {
        return new Settled<>(token());
    }

    /** The install's token, made once and kept; a new one is handed to the service's onNewToken. */
    private synchronized String token() {
        Context context = application();
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(TOKEN, null);
        if (token == null) {
            byte[] bytes = new byte[48];
            new SecureRandom().nextBytes(bytes);
            token = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            prefs.edit().putString(TOKEN, token).commit();
            String made = token;
            FirebaseMessagingService.dispatch(context, service -> service.onNewToken(made));
        }
        return token;
    }

    /**
     * Hands a push to the app's messaging service (onMessageReceived, on the main thread) when token is this
     * install's token, and returns whether it did. A title or body makes the message's notification part.
     */
    public static boolean deliver(String token, Map<String, String> data, String title, String body) {
        Context context = application();
        String own = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(TOKEN, null);
        if (own == null || !own.equals(token)) {
            return false;
        }
        RemoteMessage message = new RemoteMessage(data,
                title == null && body == null ? null : new RemoteMessage.Notification(title, body));
        FirebaseMessagingService.dispatch(context, service -> service.onMessageReceived(message));
        return true;
    }

    /** The application of this process (what the real library gets from FirebaseApp). */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application", e);
        }
    }

    private static final class Settled<T> extends Task<T> {
        private final T result;

        Settled(T result) {
            this.result = result;
        }

        @NonNull
        @Override
        public Task<T> addOnCompleteListener(@NonNull OnCompleteListener<T> listener) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
            return this;
        }

        @Override
        public T getResult() {
            return result;
        }
    }
}
