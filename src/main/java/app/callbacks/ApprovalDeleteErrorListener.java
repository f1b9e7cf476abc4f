/*
 * Ignores network errors from an approval delete request, since the callback body is empty.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ApprovalDeleteErrorListener implements Response.ErrorListener {
    public ApprovalDeleteErrorListener() {
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
    }
}
