package app.callbacks;

import android.content.DialogInterface;

/**
 * Closes a deleted post's bottom sheet and reloads the own posts once the "Successfully Deleted"
 * dialog is dismissed; target is the DeleteResponseListener that showed it (kind 2).
 */
public final class PostDeletedDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public PostDeletedDismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (kind) {
            case 2: {
                // "Successfully Deleted" closed: close the post's bottom sheet and reload the own
                // posts without the deleted one.
                DeleteResponseListener listener = (DeleteResponseListener) target;
                listener.sheet.dismiss();
                listener.fragment.loadPosts(listener.fragment.userEmail);
                break;
            }
            default:
                break;
        }
    }
}
