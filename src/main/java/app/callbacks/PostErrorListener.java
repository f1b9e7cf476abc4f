/*
 * Shows a generic "something went wrong" toast on the profile screen for any Volley error,
 * whatever its cause.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.widget.Toast;
import com.norritia.offerlagbe.R;

public final class PostErrorListener implements Response.ErrorListener {
    public final ProfileFragment fragment;
    public PostErrorListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }
    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(fragment.getContext(), fragment.getString(R.string.Something_went_wrong), Toast.LENGTH_LONG).show();
    }
}
