package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.R;

public final class FeedErrorListener implements Response.ErrorListener {
    public final ProfileFragment fragment;

    public FeedErrorListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        ProfileFragment fragment = this.fragment;
        // Passes the fragment, the error string and the host activity to sb1.o; the Volley error
        // itself is not used.
        Toast.makeText(fragment.getContext(), fragment.getString(R.string.Error_something_went_wrong), 1).show();
    }
}
