/*
 * Dialog button handler that queues a delete request for postId on the app's shared Volley queue.
 * Success goes to DeleteResponseListener along with the bottom sheet, and failure goes to a toast
 * listener on the fragment.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.norritia.offerlagbe.AppQueue;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final ProfileFragment host;
    public final String postId;
    public final BottomSheetDialog dialog;
    public ConfirmClickListener(ProfileFragment host, String postId, BottomSheetDialog dialog) {
        this.host = host;
        this.postId = postId;
        this.dialog = dialog;
    }
    /**
     * Both the button index and the dialog argument are ignored, so any button wired to this
     * listener deletes. requireContext throws if the fragment is no longer attached.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
        // The bottom sheet is passed on so the success listener can act on it.
        AppQueue.of(host.requireContext()).add(new ConfirmDeleteRequest(new DeleteResponseListener(host, dialog), new ProfileErrorToastListener(host), postId));

    }

}
