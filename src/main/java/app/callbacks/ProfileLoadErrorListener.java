/*
 * When a profile fails to load, hides the fragment's loading indicator and shows an alert with an
 * OK button.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.R;

public final class ProfileLoadErrorListener implements Response.ErrorListener{

    public final ProfileFragment owner;

    public ProfileLoadErrorListener(ProfileFragment fragment){
        this.owner=fragment;
    }
    @Override
    public void onErrorResponse(VolleyError error) {

        // Hidden first, so the spinner does not stay up behind the dialog.
        owner.clickedDataLoading.setVisibility(View.GONE);

        new AlertDialog.Builder(owner.getContext())
                .setIcon(R.drawable.radius)
                .setTitle("Offer Lagbe")
                .setMessage(owner.getString(R.string.Sorry_profile_load_failed))
                .setPositiveButton(owner.getString(R.string.Ok), null)
                .create()
                .show();

    }
}
