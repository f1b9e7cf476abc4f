/*
 * On a slider load failure, only hides the home fragment's shimmer placeholder. No message is
 * shown, and bannerItems is left as it was.
 */
package app.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SliderErrorListener implements Response.ErrorListener {
    public final HomeFragment sliderHost;
    public SliderErrorListener(HomeFragment host) {
        sliderHost = host;
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        sliderHost.shimmerContainer.setVisibility(View.GONE);
    }
}
