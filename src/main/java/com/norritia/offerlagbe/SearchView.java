package com.norritia.offerlagbe;

import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;

import g.g_2;

import i0.D_2;
import i0.P_2;

import java.util.WeakHashMap;

public class SearchView extends g_2 {

    public static final int initialValue = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Lets the layout draw behind the system bars, so the root view has to handle insets
        // itself.
        EdgeToEdge.enable(this);
        setContentView(2131427368);
        // Must come after setContentView, or the lookup returns null.
        View viewFindViewById = findViewById(2131231261);
        // Listener that handles window insets for the root view
        A3.g_2 insetsListener = new A3.g_2(20);
        WeakHashMap weakHashMap = P_2.a;
        D_2.u(viewFindViewById, insetsListener);
    }
}
