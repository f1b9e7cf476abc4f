/*
 * Handles a failed dashboard request by hiding the fragment's loading animation and showing a long
 * "data getting failed" toast. The error details are ignored.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.R;

public final class DashboardErrorListener implements Response.ErrorListener {

    public final HomeFragment fragment;

    public DashboardErrorListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        fragment.progressAnimation.setVisibility(View.GONE);
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the error arrives.
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.Data_getting_failed), Toast.LENGTH_LONG).show();
    }
}
