/*
 * Error listener for view-count updates that ignores every failure, so nothing is retried or
 * shown.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ViewsUpdateErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError volleyError) {}
}
