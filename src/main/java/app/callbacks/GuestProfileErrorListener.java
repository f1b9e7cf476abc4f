package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.internal.ads.sb1;
import com.norritia.offerlagbe.GuestProfile;
import com.norritia.offerlagbe.R;

/**
 * Every request error gives the same generic message. The VolleyError content is not shown.
 */
public final class GuestProfileErrorListener implements Response.ErrorListener {

    public final GuestProfile profile;

    public GuestProfileErrorListener(GuestProfile activity) {
        this.profile = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        GuestProfile profile = this.profile;
        sb1.n(profile, R.string.Error_something_went_wrong, profile, 1);
    }
}
