/*
 * Handles the server's reply to an identity-document status check. The progress bar is hidden for
 * every reply. "failed" and "Server Failed" leave the text unchanged. "Pending" shows a pending
 * message and hides the submission form. Any other reply is shown as a document issue.
 */
package app.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.norritia.offerlagbe.NidSubmit;
import com.norritia.offerlagbe.R;

public final class NidStatusListener implements Response.Listener {
    public final NidSubmit nidSubmit;
    public NidStatusListener(NidSubmit nidSubmit) {
        this.nidSubmit = nidSubmit;
    }
    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        String response = (String) obj;
        // The progress bar is hidden before the reply is checked, so it clears even on failure
        // replies.
        nidSubmit.progressBar.setVisibility(View.GONE);
        if (response.equals("failed") || response.equals("Server Failed")) {
            return;
        }
        if (response.equals("Pending")) {
            nidSubmit.instructionText.setText(nidSubmit.getString(R.string.Verification_status_pending));
            // Hiding totalContainer keeps a second submission from being made while verification
            // is pending.
            nidSubmit.totalContainer.setVisibility(View.GONE);
        } else {
            // Any reply other than Pending or the two failures, including an unexpected one, is
            // treated as a problem with the document.
            nidSubmit.instructionText.setText(nidSubmit.getString(R.string.Document_issue_detected));
        }
    }
}
