package com.norritia.offerlagbe;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.callbacks.BaseActivity;
import app.callbacks.AdsCoinResponseListener;
import app.callbacks.AdsLoadErrorListener;
import app.callbacks.AdLoadCallback;
import app.callbacks.AdsViewRefresher;
import app.callbacks.CoinsUpdateRequest;
import app.callbacks.ContextErrorListener;
import app.callbacks.CountResponseListener;
import app.callbacks.SuggestPostClickListener;
import app.listeners.ScreenActionClickListener;
import security.ApiKeys;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class AdsView extends BaseActivity {
    public MaterialButton adsShowButton, suggestButton;
    public TextView coinsTextView;
    public HashMap coinRateMap;
    public LottieAnimationView animationView;
    public ProgressBar progressBar;
    /**
     * Static, so these values are shared by every AdsView instance and outlive any single one;
     * showRewardedAd reads adsUnitId from here.
     */
    public static String coinRate ="", suggestPostCost = "", topPostCost = "", adsUnitId = ""; // Coin rate, post costs and the rewarded ad unit
    public static TextView coinNumView; // User Coins viewing
    public RewardedAd rewardedAd;
    public static MaterialButton suggestPostButton, topPostButton; // Postviewing button
    public final ArrayList coinRates = new ArrayList<>(); // Coin-rate rows
    public ImageView backView;

    /**
     * The response goes to CountResponseListener together with the coin view and both buttons,
     * and errors go to ContextErrorListener.
     */
    public static void updateCoins(String coins, TextView coinsNum, Context context, MaterialButton button1, MaterialButton button2, String mode) {
        CoinsUpdateRequest request = new CoinsUpdateRequest(
                new CountResponseListener( coins, coinsNum, button1, button2, context), /*Calling Response Class*/
                new ContextErrorListener(context), coins, mode
        );
        RequestQueue requestQueue  = AppQueue.of(context);
        requestQueue.add(request);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_ads_view);
        // EdgeToEdge lets content draw behind the system bars, so their insets become padding on
        // the root view. Returning the insets unconsumed passes them on to the children too.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        //Id Binding
        backView = findViewById(R.id.BackAds);
        // Rebound on every onCreate, so the static field holds the view of the most recently
        // created AdsView.
        coinNumView = findViewById(R.id.CoinNum);
        adsShowButton = findViewById(R.id.AdsShowBtn);
        progressBar = findViewById(R.id.ProBarAds);
        animationView = findViewById(R.id.animationView);
        suggestPostButton = findViewById(R.id.suggest_post);
        topPostButton = findViewById(R.id.Top_Post); // Initialize the Top post button
        // Same id as suggestPostButton, so both fields refer to one button, and disabling either
        // disables both.
        suggestButton = findViewById(R.id.suggest_post);
        topPostButton = findViewById(R.id.Top_Post); // Initialize the Top post button
        coinsTextView = findViewById(R.id.Text_coins);

        // Coin view request; skipped when the request body can't be built
        coinsRequest:
        {
            JSONObject requestBody = new JSONObject();
            try {
                requestBody.put("Key", ApiKeys.key);
            } catch (Exception e) {
                e.printStackTrace();
                break coinsRequest;
            }
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ServerUrl.of("https://api.example/OfferLagbe/coins_view.php"),
                    requestBody, new AdsCoinResponseListener(AdsView.this), new AdsLoadErrorListener(AdsView.this));
            AppQueue.of(AdsView.this).add(jsonObjectRequest);
        }

        // Disabled before updateCoins runs; both buttons are handed to CountResponseListener through
        // updateCoins.
        suggestPostButton.setEnabled(false);
        topPostButton.setEnabled(false);

        //Fetching User Coin
        updateCoins(
                "", coinNumView, AdsView.this, suggestPostButton, topPostButton, "normal"
        );

        //Ads view Section
        adsShowButton.setEnabled(false); // initial disable
        MobileAds.initialize(AdsView.this, new AdsViewRefresher(1, AdsView.this));

        //Navigation Post Section
        topPostButton.setOnClickListener(new SuggestPostClickListener(AdsView.this, 0));
        suggestButton.setOnClickListener(new SuggestPostClickListener(AdsView.this, 1));
        backView.setOnClickListener(new ScreenActionClickListener(2, AdsView.this));
    }


    // Loads a rewarded ad for the configured ad unit
    public final void showRewardedAd() {
        // Does nothing while adsUnitId is empty, so AdLoadCallback never runs in that case.
        if (!adsUnitId.isEmpty()){
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(this, adsUnitId, adRequest, new AdLoadCallback(AdsView.this) /*ad loader Callback*/);
        }
    }
}
