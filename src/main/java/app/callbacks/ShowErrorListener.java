/*
 * On a Volley error for a profile request, shows a generic long toast using the fragment's
 * context. It changes no state and does not retry.
 */
package app.callbacks;

import com.android.volley.VolleyError;
import android.widget.Toast;
import com.norritia.offerlagbe.R;

public final class ShowErrorListener implements com.android.volley.Response.ErrorListener {
    public final ProfileFragment fragment;

    public ShowErrorListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(fragment.getContext(), fragment.getString(R.string.Error_something_went_wrong), Toast.LENGTH_LONG).show();
    }
}
