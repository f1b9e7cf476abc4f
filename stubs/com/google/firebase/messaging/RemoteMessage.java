// Stand-in for Firebase Cloud Messaging's RemoteMessage: the data map
// and, when the push had a title or body, its notification part.
package com.google.firebase.messaging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.Map;

public final class RemoteMessage {

    private final Map<String, String> data = new ArrayMap<>();
    private final Notification notification;

    RemoteMessage(Map<String, String> data, Notification notification) {
        this.data.putAll(data);
        this.notification = notification;
    }

    @NonNull
    public Map<String, String> getData() {
        return data;
    }

    @Nullable
    public Notification getNotification() {
        return notification;
    }

    /**
     * Only the title and body are kept, while the real notification part also carries fields such
     * as the icon, channel id and click action.
     */
    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        @Nullable
        public String getTitle() {
            return title;
        }

        @Nullable
        public String getBody() {
            return body;
        }
    }
}
