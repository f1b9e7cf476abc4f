package com.norritia.offerlagbe;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue: every server request goes through it, so its dispatcher
 * threads start once for the application instead of once per call and are never left running.
 */
public final class AppQueue {

    private static RequestQueue queue;
    private static Context owner;

    private AppQueue() {
    }

    public static synchronized RequestQueue of(Context context) {
        Context app = context.getApplicationContext();
        if (queue == null || owner != app) {
            if (queue != null) {
                // Requests of an application that is gone deliver nothing.
                queue.cancelAll(request -> true);
                queue.stop();
            }
            queue = Volley.newRequestQueue(app);
            owner = app;
        }
        return queue;
    }
}
