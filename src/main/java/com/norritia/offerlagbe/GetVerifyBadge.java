/*
 * Runs the verification badge screen. It starts loading an interstitial ad with the static
 * interstitialAdId and wires the back and apply buttons to BadgeClickListener in modes 0 and 1.
 */
package com.norritia.offerlagbe;

import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.button.MaterialButton;

import app.callbacks.BadgeClickListener;
import app.callbacks.InterstitialLoadListener;

import androidx.appcompat.app.AppCompatActivity;

public class GetVerifyBadge extends AppCompatActivity {
    public Button backBtn;
    public MaterialButton applyBtn;
    public InterstitialAd interstitialAd;
    public static String savedName = "";
    /**
     * Read once, when the load starts, so it must be set before this screen is created.
     */
    public static String interstitialAdId = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_get_verify_badge);
        applyBtn = findViewById(R.id.applyBtn);
        backBtn = findViewById(R.id.BackBtn);
        // interstitialAd stays null until the ad has loaded (InterstitialLoadListener sets it), so a
        // click can arrive before it is set. A failed load leaves the field null.
        Thread loadData = new Thread(() -> {
            try {
                // InterstitialAd.load runs on the main thread through runOnUiThread, as the Google
                // Mobile Ads SDK requires; the worker thread only posts the call.
                runOnUiThread(() -> InterstitialAd.load(GetVerifyBadge.this, interstitialAdId, new AdRequest.Builder().build(), new InterstitialLoadListener(GetVerifyBadge.this, 1)));
            } catch (Exception e) {
                // The toast is posted to the UI thread too, since a Toast must be shown from
                // there.
                runOnUiThread(() -> Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show());
            }
        });
        loadData.start();

        backBtn.setOnClickListener(new BadgeClickListener(this, 0));
        applyBtn.setOnClickListener(new BadgeClickListener(this, 1));

    }

}
