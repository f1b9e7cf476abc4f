/*
 * Handles a failed profile load in ProfileFragment by hiding the profile progress animation and
 * showing a message dialog. The dialog has only a title, icon and text, with no buttons.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.R;

public final class LoadErrorDialogListener implements Response.ErrorListener {

    public final ProfileFragment fragment;

    public LoadErrorDialogListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        fragment.progressProfileAnimation.setVisibility(View.GONE);
        // The dialog stays cancelable by default, so with no buttons it can only be closed by back
        // or by tapping outside it.
        new AlertDialog.Builder(fragment.getContext())
                .setIcon(R.drawable.radius)
                .setTitle("Offer Lagbe")
                .setMessage(fragment.getString(R.string.Data_loaded_failed))
                .create()
                .show();
    }
}
