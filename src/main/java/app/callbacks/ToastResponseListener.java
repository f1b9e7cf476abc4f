/*
 * Volley callback that serves as both listener and error listener for a home fragment request,
 * showing the reply text or a localized error as a short toast.
 */
package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.R;

/**
 * Shows the server response, or a generic error, as a toast.
 */
public final class ToastResponseListener implements Response.Listener, Response.ErrorListener {

    public final HomeFragment fragment;

    public ToastResponseListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the error arrives.
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.Error_something_went_wrong), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onResponse(Object response) {
        // With the raw Listener type this cast is unchecked at compile time, so the request must
        // deliver a String.
        String cameback = (String) response;
        Toast.makeText(fragment.getContext(), cameback, Toast.LENGTH_SHORT).show();
    }
}
