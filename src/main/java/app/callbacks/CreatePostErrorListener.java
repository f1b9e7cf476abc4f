/*
 * When a create-post request fails, hides the activity's progress bar, resets two static
 * edit-state strings to empty and shows an alert with the server-failure message.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.CreatePost;
import com.norritia.offerlagbe.R;

public final class CreatePostErrorListener implements Response.ErrorListener {

    public final CreatePost activity;

    public CreatePostErrorListener(CreatePost activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CreatePost activity = this.activity;
        activity.progressBar.setVisibility(View.GONE);
        // Both statics are set to empty strings rather than null, so code that reads them later
        // sees no pending edit.
        ProfileFragment.postEditMode = "";
        CreatePost.tempData = "";
        AlertDialog.Builder ab = new AlertDialog.Builder(activity);
        ab.setIcon(R.drawable.radius).setTitle("Offer Lagbe");
        ab.setMessage(activity.getString(R.string.Server_failed));
        ab.create().show();
    }
}
