/*
 * Runs a full-screen image pager. It takes the "images" list and a start "position" from the
 * intent, gives the list to a FullscreenImageAdapter and opens the pager at that page.
 */
package com.norritia.offerlagbe;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import app.callbacks.FullscreenImageAdapter;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class FullscreenActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullscreenimageview);

        ViewPager2 viewPager = findViewById(R.id.viewPager);
        ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        // Falls back to the first image, index 0, when no position is sent.
        int position = getIntent().getIntExtra("position", 0);

        FullscreenImageAdapter adapter = new FullscreenImageAdapter();
        adapter.activity = FullscreenActivity.this;
        adapter.imageUrls = images;

        viewPager.setAdapter(adapter);
        // Passing false jumps straight to the page, with no scroll animation.
        viewPager.setCurrentItem(position, false);
    }
}
