/*
 * Splash activity that animates the logo from the top and the name from the bottom, shows a
 * progress bar, and then runs a DelayedRunnable after three seconds. The runnable and its handler
 * are kept as fields, so onDestroy can cancel the pending run if the activity is destroyed before
 * the delay ends.
 */
package com.norritia.offerlagbe;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.callbacks.DelayedRunnable;

import androidx.appcompat.app.AppCompatActivity;

public class main_spalesh_screen extends AppCompatActivity {

    public ImageView logoView;
    public TextView nameView;
    public ProgressBar progressBar;
    public Animation topAnimation, bottomAnimation;
    /**
     * Created during construction on the main thread, so the handler posts to the main looper.
     */
    public final Handler splashHandler = new Handler();
    public DelayedRunnable navigateRunnable;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_spalesh_screen);

        logoView = findViewById(R.id.splash_logo);
        nameView = findViewById(R.id.splash_name);
        progressBar = findViewById(R.id.ProBar);

        topAnimation = AnimationUtils.loadAnimation(this, R.anim.top_anim);
        bottomAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_anim);

        logoView.setAnimation(topAnimation);
        nameView.setAnimation(bottomAnimation);

        progressBar.setVisibility(View.VISIBLE);

        navigateRunnable = new DelayedRunnable(23, this);
        splashHandler.postDelayed(navigateRunnable, 3000);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // This removes the pending runnable so it does not run against a destroyed activity; if it
        // has already run, the call has no effect.
        splashHandler.removeCallbacks(navigateRunnable);
    }
}
