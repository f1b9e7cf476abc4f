/*
 * Volley error callback for ProfileFragment. For any failure it shows a long toast with the
 * fragment's something-went-wrong string and ignores the error's details.
 */
package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.R;

public final class ProfileErrorToastListener implements Response.ErrorListener {

    public final ProfileFragment owner;

    public ProfileErrorToastListener(ProfileFragment profileFragment) {
        this.owner = profileFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(owner.getContext(), owner.getString(R.string.Error_something_went_wrong), Toast.LENGTH_LONG).show();
    }
}
