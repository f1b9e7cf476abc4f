/*
 * Runs the app from its splash activity with a fixed screen of 360 by 640 dp at xhdpi, which is
 * 720 by 1280 pixels at xhdpi's factor of 2, so the screenshots have a steady size. A test
 * prepares server and sign-in state, and start() then follows the screens the splash opens. show()
 * walks the visible view tree for its texts and draws the window into a PNG.
 */
package com.norritia.offerlagbe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README "Start"): runs the app from its launcher activity as a user would,
 * prints the screen shown after the splash and saves a screenshot of it under target/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest extends AppTest {

    @Test
    public void aNewUserSeesTheWelcomeScreenAfterTheSplash() throws IOException {
        Activity screen = start();
        assertEquals(MainActivity.class, screen.getClass());
        ImageView slide = (ImageView) ((MainActivity) screen).imageSlider.getChildAt(0);
        // Waits for the first slide's image to load so the screenshot does not show an empty
        // slider.
        waitUntil(() -> slide.getDrawable() != null);
        show(screen, "target/start-screen.png");
    }

    @Test
    public void aSignedInUserSeesTheDashboardAfterTheSplash() throws IOException {
        server.addAccount("shop@example.com", "secret1", "Rahim Store", true);
        signIn("shop@example.com");
        Activity screen = start();
        assertEquals(DeshBord.class, screen.getClass());
        // DeshBord fills its static userProfile after starting, so the screenshot waits until it
        // holds the signed-in account.
        waitUntil(() -> DeshBord.userProfile != null && "shop@example.com".equals(DeshBord.userProfile.email));
        show(screen, "target/start-screen-signed-in.png");
    }

    /** Launches the splash, lets its 3 s pass and follows each screen it opens to the one that stays. */
    private static Activity start() {
        Activity screen = Robolectric.buildActivity(main_spalesh_screen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // A finishing activity has handed over to another one, so its last started intent is built
        // next; the loop ends at the first activity that stays.
        while (screen.isFinishing()) {
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Passing the intent itself keeps any extras the previous screen put in it.
            screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
        }
        return screen;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Works only for explicit intents naming a class; an unknown class name fails the test
            // with an AssertionError.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Prints the activity and its visible texts, and draws its window into a PNG. */
    private static void show(Activity screen, String png) throws IOException {
        View decor = screen.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(decor, texts);
        System.out.println("Screen after the splash: " + screen.getClass().getName());
        System.out.println("Visible texts: " + texts);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so Android ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    private static void collect(View view, List<String> texts) {
        // An invisible or gone view hides its whole subtree, so none of its children's texts are
        // collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out so the printed list holds only words on screen.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
