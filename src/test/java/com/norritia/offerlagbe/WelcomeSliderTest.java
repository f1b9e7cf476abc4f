/*
 * Opens MainActivity, waits for the slider list filled from the test server, checks its first
 * entry's Link1 points at the server's slider1.png, then waits for the first slide's image to
 * load.
 */
package com.norritia.offerlagbe;

import static org.junit.Assert.assertEquals;

import android.widget.ImageView;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WelcomeSliderTest extends AppTest {

    @Test
    public void theWelcomeSliderShowsTheLinksTheServerReturns() {
        MainActivity welcome = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> !welcome.sliderList.isEmpty());
        assertEquals(server.url() + "/images/slider1.png", ((HashMap) welcome.sliderList.get(0)).get("Link1"));
        ImageView slide = (ImageView) welcome.imageSlider.getChildAt(0);
        waitUntil(() -> slide.getDrawable() != null);
    }
}
