package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.R;

public final class ProfileNotifyStatusErrorListener implements Response.ErrorListener {
    public final ProfileFragment fragment;

    public ProfileNotifyStatusErrorListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Shows the error string in a toast on the fragment's context; the Volley error
        // itself is not used.
        Toast.makeText(fragment.getContext(), fragment.getString(R.string.Error_something_went_wrong), Toast.LENGTH_LONG).show();
    }
}
