/*
 * On any Volley error from the NID submit request, hides the screen's progress bar and shows a
 * generic long toast. The instruction text and the form are left unchanged.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.norritia.offerlagbe.NidSubmit;
import com.norritia.offerlagbe.R;

public final class NidErrorListener implements com.android.volley.Response.ErrorListener {
    public final NidSubmit nidSubmit;

    public NidErrorListener(NidSubmit nidSubmit) {
        this.nidSubmit = nidSubmit;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        nidSubmit.progressBar.setVisibility(View.GONE);
        Toast.makeText(nidSubmit, nidSubmit.getString(R.string.Error_something_went_wrong), Toast.LENGTH_LONG).show();
    }
}
