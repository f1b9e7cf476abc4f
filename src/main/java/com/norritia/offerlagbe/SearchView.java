/*
 * Shows an edge-to-edge activity layout and passes window-insets handling for its root view to a
 * SwitchCallback listener.
 */
package com.norritia.offerlagbe;

import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.view.ViewCompat;

import app.motion.SwitchCallback;

public class SearchView extends AppCompatActivity {

    public static final int initialValue = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_search_view);
        // Must follow setContentView, since the main view exists only once the layout is inflated;
        // before that, root would be null.
        View root = findViewById(R.id.main);
        // Listener that handles window insets for the root view
        SwitchCallback insetsListener = new SwitchCallback(20);
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
    }
}
