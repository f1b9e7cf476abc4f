/*
 * Volley error callback for the banner request; it leaves the layout as it was.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class BannerErrorListener implements Response.ErrorListener{


    @Override
    public void onErrorResponse(VolleyError error) {
        // Errors are ignored
    }


}
