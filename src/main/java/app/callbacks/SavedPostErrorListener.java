/*
 * Error listener for SavedPostProfile requests: any failure shows an "Error: " toast followed by
 * the Retry string, in that activity.
 */
package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.R;
import com.norritia.offerlagbe.SavedPostProfile;

public final class SavedPostErrorListener implements Response.ErrorListener {

    private final SavedPostProfile activity;

    public SavedPostErrorListener(SavedPostProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "Error: " + activity.getString(R.string.Retry), Toast.LENGTH_LONG).show();
    }
}
