package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.internal.ads.sb1;
import com.norritia.offerlagbe.R;

/**
 * Any request failure gets the same generic error string; the VolleyError is not inspected.
 */
public final class ErrorSnackbarListener implements Response.ErrorListener {

    public final ProfileFragment owner;

    public ErrorSnackbarListener(ProfileFragment profileFragment) {
        this.owner = profileFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        ProfileFragment profileFragment = this.owner;
        sb1.o(profileFragment, R.string.Error_something_went_wrong, profileFragment.i(), 1);
    }
}
