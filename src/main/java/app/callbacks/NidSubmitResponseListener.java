/*
 * Handles the text reply to an NID verification submit, always hiding the progress bar first.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.norritia.offerlagbe.NidSubmit;
import com.norritia.offerlagbe.R;

public final class NidSubmitResponseListener implements com.android.volley.Response.Listener {
    public final NidSubmit nidSubmit;

    public NidSubmitResponseListener(NidSubmit nidSubmit) {
        this.nidSubmit = nidSubmit;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        String response = (String) obj;
        nidSubmit.progressBar.setVisibility(View.GONE);
        // The reply must match exactly. On success the instruction text changes and totalContainer
        // is hidden, so the form is no longer shown.
        boolean equals = response.equals("verifing request sucess");
        if (equals) {
            Toast.makeText(nidSubmit, nidSubmit.getString(R.string.Verifying_request_success), Toast.LENGTH_LONG).show();
            nidSubmit.instructionText.setText(nidSubmit.getString(R.string.Verification_request_received));
            nidSubmit.totalContainer.setVisibility(View.GONE);
            return;
        }
        // "verifing request failed" sets the instruction text and shows a toast with the same
        // string, leaving the form visible. Any other reply only shows a generic toast.
        if (!response.equals("verifing request failed")) {
            Toast.makeText(nidSubmit, nidSubmit.getString(R.string.Something_went_wrong), Toast.LENGTH_LONG).show();
        } else {
            nidSubmit.instructionText.setText(nidSubmit.getString(R.string.Verification_request_failed_to_receive));
            Toast.makeText(nidSubmit, nidSubmit.getString(R.string.Verification_request_failed_to_receive), Toast.LENGTH_LONG).show();
        }
    }
}
