/*
 * Runs the main tabbed screen. On creation it reads the saved email and shop type, sends users
 * with no saved email to MainActivity, and otherwise shows Home inside one frame. Tabs are
 * switched by hiding one fragment and showing another, never by replacing, so currentFragment must
 * be updated after every transaction for later hides to hit the visible one. Links that arrive at
 * creation or later through onNewIntent go to handleLink, which can jump to the Offers tab or open
 * a guest profile. Ad ids are requested at start, and users without a shop type also get their
 * profile posted to the server.
 */
package com.norritia.offerlagbe;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import app.callbacks.AdSettingsResponseListener;
import app.callbacks.AdsIdRequest;
import app.callbacks.BaseActivity;
import app.callbacks.DeshBordErrorListener;
import app.callbacks.FeedFragment;
import app.callbacks.HomeFragment;
import app.callbacks.ProfileFragment;
import app.callbacks.ProfileResponseListener;
import app.callbacks.SettingsFragment;
import app.callbacks.SilentErrorListener;

import links.LinkEncoder;

import app.navigation.BottomNavigationListener;

import org.json.JSONObject;

import security.ApiKeys;

public class DeshBord extends BaseActivity {

    public FrameLayout framLayout;
    public static final String unusedTag = "";
    /**
     * Static, so one Offers fragment is kept across screen instances; handleLink checks isAdded to
     * choose between adding it to the frame and only showing it.
     */
    public static final FeedFragment offersFragment = new FeedFragment();
    public final HomeFragment homeFragment = new HomeFragment();
    public final SettingsFragment settingsFragment = new SettingsFragment();
    /**
     * Whichever tab is visible; each switch hides this one, so it must always match what the frame
     * really shows.
     */
    public Fragment currentFragment = homeFragment;
    public static final ProfileFragment profileFragment = new ProfileFragment();
    public static BottomNavigationView bottomMenu;
    public static String userEmail = "";
    public static String shopType = "";
    public static SignedInUser userProfile;
    public long lastActionTime = 0;
    public SharedPreferences prefs;
    public int selectedTabIndex = -1;

    @Override
    public final void onBackPressed() {
        // From any tab other than Home, Back returns to Home instead of leaving; only Back pressed
        // while Home is showing reaches the default handling.
        if (!(currentFragment instanceof HomeFragment)) {
            // Keeps the menu's highlighted item in step with the fragment shown below it.
            bottomMenu.setSelectedItemId(R.id.home_bottom);
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.hide(currentFragment);
            transaction.show(homeFragment);
            transaction.commit();
            currentFragment = homeFragment;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // No saved fragments are restored: the tabs below are added afresh, also when a night-mode
        // switch recreates this screen, so no second Home shows under the current tab.
        super.onCreate(null);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_desh_bord);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        framLayout = findViewById(R.id.FramLay);
        bottomMenu = findViewById(R.id.BottomMenu);
        // Three ad types are requested up front, one queued request each.
        loadAd("banner");
        loadAd("Intersial");
        loadAd("CreateIntersial");

        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                });
        try {
            // Must run before sendUserData, which copies ApiKeys.key into its request; if encrypt
            // throws, the key keeps whatever value it already had.
            ApiKeys.key = ApiKeys.encrypt("YOUR_APP_PASSWORD");
        } catch (Exception ignored) {
        }

        // ---------------------  ইউজার চেক ----------------------------

        prefs = getSharedPreferences("myApp", MODE_PRIVATE);
        String email = prefs.getString("email", "");
        String shop_Type = prefs.getString("SHOP_TYPE", "");
        userEmail = email;
        // Three outcomes: no saved email opens MainActivity and closes this screen; an email with
        // an empty or blank shop type (for example "  ") shows Home and posts the profile; an
        // email with a shop type shows Home and attaches the menu listener, which only this branch
        // does here.
        if (email.length() > 0) {
            if (shop_Type.trim().isEmpty()) {
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(R.id.FramLay, homeFragment, "home");
                transaction.commit();
                currentFragment = homeFragment;
                sendUserData();
            } else {
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(R.id.FramLay, homeFragment, "home");
                transaction.commit();
                currentFragment = homeFragment;
                bottomMenu.setOnItemSelectedListener(new BottomNavigationListener(this));
            }

        } else {
            startActivity(new Intent(DeshBord.this, MainActivity.class));
            finish();
        }

        // --------------------- Deep Link Handling ----------------------------

        if (getIntent() != null && getIntent().getData() != null) {
            // Handles a link that started this screen; links sent while it is open arrive through
            // onNewIntent.
            handleLink(getIntent());
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent); // নতুন ইন্টেন্ট সেট করে
        handleLink(intent); // নতুন লিংক হ্যান্ডেল করে
    }
// --------------------- FUNCTION ----------------------------

    public final void loadAd(String type) {
        // The type string goes both into the request and into its response listener, so the
        // listener knows which of the requests it is answering.
        AppQueue.of(this).add(new AdsIdRequest(new AdSettingsResponseListener(type), new SilentErrorListener(), type));
    }

    // --------------------- Deep Link  ----------------------------

    public final void handleLink(Intent intent) {
        Uri data = intent.getData();
        if (data != null) {
            String postId = data.getQueryParameter("post");  // গেস্ট পোস্ট আইডি
            String profile = data.getQueryParameter("profile"); // প্রোফাইল আইডি

            // A post parameter wins: if a link carries both post and profile, only the post is
            // opened.
            if (postId != null) {
                try {
                    // The decoded id is stored statically in FeedFragment before the Offers
                    // fragment is added or shown.
                    FeedFragment.searchText = LinkEncoder.decode(postId);
                    FragmentManager manager = getSupportFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    Fragment fragment = offersFragment;
                    // The first link adds the fragment under the "offers" tag; later ones find it
                    // already added and only show it, so it is never added twice.
                    if (!fragment.isAdded()) {
                        transaction.hide(currentFragment);
                        transaction.add(R.id.FramLay, fragment, "offers");
                        transaction.commit();
                    } else {
                        transaction.hide(currentFragment);
                        transaction.show(fragment);
                        transaction.commit();
                    }
                    currentFragment = fragment;
                    // Highlights the Offers item so the menu matches the fragment just shown.
                    bottomMenu.setSelectedItemId(R.id.Offers_bottom);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            } else if (profile != null) {
                // Unlike a post link, this leaves the current tab as it is and hands the decoded
                // id to GuestProfile under the "ProfileId" extra.
                String guest_profile = LinkEncoder.decode(profile);
                Intent intent1 = new Intent(DeshBord.this, GuestProfile.class);
                intent1.putExtra("ProfileId", guest_profile);
                startActivity(intent1);
            }
        }
    }

    /**
     * Posts the saved email, encrypted, together with the shared key; the reply goes to
     * ProfileResponseListener and failures to DeshBordErrorListener, both bound to this screen.
     */
    public final void sendUserData() {
        JSONObject params = new JSONObject();

        try {
            params.put("email", ApiKeys.encrypt(prefs.getString("email", "")));
            params.put("Key", ApiKeys.key);
        } catch (Exception e) {
            // An encryption failure becomes an unchecked exception, so no request is queued.
            throw new RuntimeException(e);
        }

        // 1. রিকোয়েস্ট তৈরি করুন
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.POST, // POST method
                ServerUrl.of("https://backend.example/OfferLagbe/datasender.php"), // সার্ভার URL
                params,
                new ProfileResponseListener(this),
                new DeshBordErrorListener(this)
        );

        // 3. রিকোয়েস্ট কিউতে যোগ করুন
        AppQueue.of(this).add(jsonObjectRequest);

    }


}
