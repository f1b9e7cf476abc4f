package com.norritia.offerlagbe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.callbacks.FeedFragment;
import app.callbacks.ProfileFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import security.ApiKeys;
import server.OfferLagbeServer;

/**
 * Base of the app's tests: each test gets a fresh server stand-in on a free port, and every server
 * URL of the app points at it through the offerlagbe.server setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected OfferLagbeServer server;
    private final List<ActivityController<DeshBord>> dashboards = new ArrayList<>();

    @Before
    public void startServer() {
        server = OfferLagbeServer.start(0);
        System.setProperty("offerlagbe.server", server.url());
        // Robolectric starts no content provider on its own; a device starts Picasso's at launch.
        app().getContentResolver().acquireContentProviderClient("com.norritia.offerlagbe.com.squareup.picasso");
        // App statics outlive a test: the signed-in user and shop type, the feed search, tab, rows, seen ids and last
        // posts reply, the notifier count, a pending sign-up, and DeshBord's two static tab fragments, which a
        // dashboard of an earlier test may still hold.
        DeshBord.userProfile = null;
        DeshBord.shopType = "";
        FeedFragment.searchText = "";
        DeshBord.offersFragment.offerType = "Public";
        DeshBord.offersFragment.offers.clear();
        DeshBord.offersFragment.displayItems.clear();
        DeshBord.offersFragment.seenIds.clear();
        DeshBord.offersFragment.lastPosts = null;
        ProfileFragment.notifierCount = 0;
        UserSignUp.pendingEmail = "";
        UserSignUp.pendingName = "";
        UserSignUp.pendingPassword = "";
        for (Fragment tab : new Fragment[] {DeshBord.offersFragment, DeshBord.profileFragment}) {
            if (tab.isAdded()) {
                tab.getParentFragmentManager().beginTransaction().remove(tab).commitNowAllowingStateLoss();
            }
        }
    }

    @After
    public void stopServer() {
        // Views changed at the end of a test are laid out now, so no window of a screen left open waits for a frame
        // in a later test.
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<DeshBord> dashboard : dashboards) {
            if (!dashboard.get().isDestroyed()) {
                dashboard.pause().stop().destroy();
            }
        }
        // A request still in flight would fail on the stopped server and deliver its error in the next test.
        AppQueue.of(app()).cancelAll(request -> true);
        server.stop();
        System.clearProperty("offerlagbe.server");
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper until the condition holds, letting the clock follow real time: Volley and
     * Picasso answer from their own threads, and Picasso batches its results on a delayed message.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long start = System.currentTimeMillis();
        long last = start;
        while (true) {
            long now = System.currentTimeMillis();
            main.idleFor(Duration.ofMillis(Math.max(1, now - last)));
            last = now;
            if (condition.getAsBoolean()) {
                return;
            }
            if (now - start > 20_000) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for that long in real time, so that answers on their way arrive. */
    protected static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** The app's encoding of a request value. */
    protected static String enc(String value) {
        return ApiKeys.encrypt(value);
    }

    /** Calls a server script as another device would: name, value pairs, plus the Key. */
    protected String call(String script, String... pairs) {
        try {
            StringBuilder body = new StringBuilder("Key=" + URLEncoder.encode(ApiKeys.key, StandardCharsets.UTF_8));
            for (int i = 0; i < pairs.length; i += 2) {
                body.append('&').append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], StandardCharsets.UTF_8));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/OfferLagbe/" + script).openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The post as the server lists it, or null when there is none. */
    protected JSONObject serverPost(String id) {
        try {
            JSONArray posts = new JSONObject(call("desbord_data_send.php", "Search_text", id)).getJSONArray("posts");
            for (int i = 0; i < posts.length(); i++) {
                if (posts.getJSONObject(i).getString("Post_Id").equals(id)) {
                    return posts.getJSONObject(i);
                }
            }
            return null;
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in as the given account, as a successful login leaves it. */
    protected static void signIn(String email) {
        app().getSharedPreferences("myApp", 0).edit().putString("email", email).putString("SHOP_TYPE", "").apply();
    }

    /** Enters as a guest, as the login popup's Continue leaves it. */
    protected static void enterAsGuest() {
        app().getSharedPreferences("myApp", 0).edit().putString("email", "Guest").putString("SHOP_TYPE", "Guest").apply();
    }

    /** Creates and shows the dashboard for the intent; it is closed after the test. */
    protected ActivityController<DeshBord> dashboard(Intent intent) {
        ActivityController<DeshBord> dashboard = Robolectric.buildActivity(DeshBord.class, intent).setup();
        dashboards.add(dashboard);
        return dashboard;
    }

    /** Creates and shows the dashboard for whoever is signed in, as the launcher starts it. */
    protected ActivityController<DeshBord> dashboard() {
        return dashboard(new Intent(app(), DeshBord.class));
    }

    /** Signs in and opens the dashboard, once it has loaded the account from the server. */
    protected ActivityController<DeshBord> dashboard(String email) {
        signIn(email);
        ActivityController<DeshBord> dashboard = dashboard();
        waitUntil(() -> DeshBord.userProfile != null);
        return dashboard;
    }

    /** Types the e-mail and password on the login page and taps Login. */
    protected static void logIn(Login_page page, String email, String password) {
        page.emailInput.setText(email);
        page.passwordInput.setText(password);
        page.loginButton.performClick();
    }

    /** Logs in: the login page closes with the account kept. */
    protected static void loggedIn(Login_page page, String email, String password) {
        logIn(page, email, password);
        waitUntil(page::isFinishing);
        assertEquals(email, app().getSharedPreferences("myApp", 0).getString("email", null));
    }

    /** A 60 x 40 picture of one colour, as the system picker hands it back: a content Uri. */
    protected static Uri picture(String name, int colour) {
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://gallery.example/picked/" + name);
        shadowOf(app().getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    /** Answers the picker the activity has just started with the picture. */
    protected static void pick(Activity activity, Uri uri) {
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** A pull past the trigger: the layout calls its refresh listener. */
    protected static void pull(SwipeRefreshLayout swipe) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
    }

    /** The text of a TextView found by id. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of a TextView found by id under a view (a card, a row). */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** True when some visible TextView under the root shows the text. */
    protected static boolean shows(View root, String wanted) {
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(wanted)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), wanted)) {
                    return true;
                }
            }
        }
        return false;
    }
}
