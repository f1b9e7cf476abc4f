/*
 * On a failed image save, hides both the profile and the cover upload animations, whichever upload
 * was running, and shows an alert titled "Offer Lagbe" with Something_went_wrong.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.R;

public final class ImageSaveErrorListener implements Response.ErrorListener {

    private final ProfileFragment fragment;

    public ImageSaveErrorListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.profileUploadingAnimation.setVisibility(View.GONE);
        fragment.coverUploadingAnimation.setVisibility(View.GONE);
        // The dialog has no buttons and keeps AlertDialog's default cancelable setting, so the
        // user closes it with back or an outside tap.
        new AlertDialog.Builder(fragment.getContext())
                .setTitle("Offer Lagbe")
                .setIcon(R.drawable.radius)
                .setMessage(fragment.getString(R.string.Something_went_wrong))
                .create()
                .show();
    }
}
