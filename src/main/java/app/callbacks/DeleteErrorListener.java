/*
 * Error callback tied to a SettingsFragment and its progress bar. The VolleyError is never
 * inspected, so every failure type gets the same message.
 */
package app.callbacks;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.R;

/**
 * On a network failure, shows a generic long toast and hides the progress bar.
 */
public final class DeleteErrorListener implements Response.ErrorListener {
    public final SettingsFragment fragment;
    public final ProgressBar progressBar;

    public DeleteErrorListener(SettingsFragment fragment, ProgressBar progressBar) {
        this.fragment = fragment;
        this.progressBar = progressBar;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // getString reads the fragment's resources, so the fragment must still be attached when
        // this runs.
        Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.Error_something_went_wrong), Toast.LENGTH_LONG).show();
        this.progressBar.setVisibility(View.GONE);
    }
}
