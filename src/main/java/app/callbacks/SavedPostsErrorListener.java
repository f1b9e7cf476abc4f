/*
 * Runs when loading saved posts fails, from the network or from PostsLoadListener's JSON parsing.
 * It hides the progress bar and shows an alert with a load-failure message and, on a new line, the
 * error's message.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.R;
import com.norritia.offerlagbe.SavedPostProfile;

public final class SavedPostsErrorListener implements Response.ErrorListener {

    public final SavedPostProfile profile;

    public SavedPostsErrorListener(SavedPostProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        profile.progressBar.setVisibility(View.GONE);
        AlertDialog.Builder alert = new AlertDialog.Builder(profile);
        alert.setTitle("Offer Lagbe").setIcon(R.drawable.radius);
        // If getMessage returns null, string concatenation appends the literal text null.
        alert.setMessage(profile.getString(R.string.Data_loaded_failed) + "\n" + error.getMessage());
        alert.create().show();
    }
}
