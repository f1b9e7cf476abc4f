/*
 * When a notify request from the profile fragment fails, hides the fragment's notify loading
 * indicator and shows a long generic-error toast.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.R;

public final class ErrorToastListener implements Response.ErrorListener {

    public final ProfileFragment fragment;

    public ErrorToastListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The indicator is hidden on every failure, just as NotifyResponseListener hides it on
        // every reply.
        fragment.notifiedButtonLoading.setVisibility(View.GONE);
        Context context = fragment.getContext();
        Toast.makeText(context, fragment.getString(R.string.Error_something_went_wrong), Toast.LENGTH_LONG).show();
    }
}
