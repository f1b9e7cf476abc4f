/*
 * Handles the unsave reply on SavedPostProfile: the exact reply "Unsaved" shows the Unsaved toast,
 * and any other reply shows Retry.
 */
package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.norritia.offerlagbe.R;
import com.norritia.offerlagbe.SavedPostProfile;

public final class UnsavedPostResponseListener implements Response.Listener<String> {

    private final SavedPostProfile activity;

    public UnsavedPostResponseListener(SavedPostProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        if (response.equals("Unsaved")) {
            Toast.makeText(activity, activity.getString(R.string.Unsaved), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.Retry), Toast.LENGTH_LONG).show();
        }
    }
}
