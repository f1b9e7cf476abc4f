package app.callbacks;

import android.app.AlertDialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norritia.offerlagbe.R;

/**
 * Delete row of an own post's options sheet: asks for confirmation first. Delete sends the delete
 * request through ConfirmClickListener, which gets the sheet; Cancel only closes the question.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final ProfileFragment host;
    public final String postId;
    public final BottomSheetDialog sheet;

    public DeleteClickListener(ProfileFragment host, String postId, BottomSheetDialog sheet, int kind) {
        this.host = host;
        this.postId = postId;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        new AlertDialog.Builder(host.requireContext())
                .setIcon(R.drawable.radius)
                .setTitle("Offer Lagbe")
                .setMessage("Delete this post?")
                .setPositiveButton("Delete", new ConfirmClickListener(host, postId, sheet))
                .setNegativeButton("Cancel", new DismissDialogListener())
                .create()
                .show();
    }
}
