package com.norritia.offerlagbe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;

/** Follows the app from one screen to the next one it starts, as a user would see it. */
final class Screens {

    private Screens() {
    }

    /** The next screen of that class the activity started (permission requests and others skipped), or null. */
    static Intent next(Activity from, Class<? extends Activity> screen) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null || !intent.getComponent().getClassName().equals(screen.getName())));
        return intent;
    }

    /** Waits until the activity starts a screen of that class, then creates and shows it. */
    static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent[] found = new Intent[1];
        AppTest.waitUntil(() -> (found[0] = next(from, screen)) != null);
        return Robolectric.buildActivity(screen, found[0]).setup().get();
    }
}
