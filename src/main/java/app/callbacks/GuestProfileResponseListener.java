/*
 * Handles the server's text reply about the notify state for the shown profile. Only the notified
 * reply switches the notify button to its notified look and reveals CustomProUserClick.
 */
package app.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.norritia.offerlagbe.GuestProfile;
import com.norritia.offerlagbe.R;

public final class GuestProfileResponseListener implements Response.Listener<String> {

    public final GuestProfile profile;

    public GuestProfileResponseListener(GuestProfile profile) {
        this.profile = profile;
    }

    @Override
    public final void onResponse(String response) {
        // This is a substring match, and "Notified Shop" is checked before "Un-Notified". Every
        // other reply hides CustomProUserClick.
        if (response.contains("Notified Shop")) {
            profile.NotifyBtn.setText(profile.getString(R.string.Notified));
            profile.NotifyBtn.setBackgroundColor(profile.getColor(R.color.black));
            profile.CustomProUserClick.setVisibility(View.VISIBLE);
        } else if (response.contains("Un-Notified")) {
            profile.CustomProUserClick.setVisibility(View.GONE);
        } else {
            profile.CustomProUserClick.setVisibility(View.GONE);
        }

    }
}
