/*
 * Volley error callback for the GuestProfile activity. Whatever the VolleyError holds, it opens an
 * alert dialog built on that activity, with the app logo, a fixed title and the
 * please-come-back-again string as its message.
 */
package app.callbacks;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.GuestProfile;
import com.norritia.offerlagbe.R;

public final class GuestErrorDialogListener implements Response.ErrorListener {

    public final GuestProfile guestProfile;

    public GuestErrorDialogListener(GuestProfile guestProfile) {
        this.guestProfile = guestProfile;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        new AlertDialog.Builder(guestProfile).setIcon(R.drawable.offer_logo).setTitle("Offer Lagbe").setMessage(guestProfile.getString(R.string.Please_comeback_again)).create().show();
        
    }
}
