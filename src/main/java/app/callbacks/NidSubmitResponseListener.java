package app.callbacks;

import android.widget.Toast;

import com.norritia.offerlagbe.NidSubmit;
import com.norritia.offerlagbe.R;

/**
 * Handles the reply to an ID verification submission.
 */
public final class NidSubmitResponseListener implements com.android.volley.Response.Listener {
    public final NidSubmit activity;

    public NidSubmitResponseListener(NidSubmit nidSubmit) {
        this.activity = nidSubmit;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        String str = (String) obj;
        NidSubmit nidSubmit = this.activity;
        // The progress bar is hidden for every reply.
        nidSubmit.progressBar.setVisibility(8);
        // Exact match, so the spelling must match the server's reply.
        boolean equals = str.equals("verifing request sucess");
        if (equals) {
            Toast.makeText(nidSubmit, nidSubmit.getString(R.string.Verifying_request_success), 1).show();
            nidSubmit.instructionText.setText(nidSubmit.getString(R.string.Verification_request_received));
            // On success the form is hidden (GONE) and the instruction text is replaced.
            nidSubmit.totalContainer.setVisibility(8);
            return;
        }
        // Any unrecognised reply shows a generic toast and leaves the instruction text unchanged.
        if (!str.equals("verifing request failed")) {
            Toast.makeText(nidSubmit, nidSubmit.getString(R.string.Something_went_wrong), 1).show();
        } else {
            nidSubmit.instructionText.setText(nidSubmit.getString(R.string.Verification_request_failed_to_receive));
            Toast.makeText(nidSubmit, nidSubmit.getString(R.string.Verification_request_failed_to_receive), 1).show();
        }
    }
}
