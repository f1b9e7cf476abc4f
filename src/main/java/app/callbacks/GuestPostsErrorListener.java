/*
 * On a guest-profile load failure, hides the progress animation first and then shows a fixed "Data
 * Loaded Failed!" alert with no buttons. The error's kind and message are not used.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.GuestProfile;
import com.norritia.offerlagbe.R;

public final class GuestPostsErrorListener implements Response.ErrorListener {
    public final GuestProfile guestProfile;
    public GuestPostsErrorListener(GuestProfile guestProfile) {
        this.guestProfile = guestProfile;
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        guestProfile.progressAnimation.setVisibility(View.GONE);
        new AlertDialog.Builder(guestProfile).setIcon(R.drawable.radius).setTitle("Offer Lagbe").setMessage("Data Loaded Failed!").create().show();
    }

}
