package androidx.fragment.app;

import android.content.DialogInterface;

import app.callbacks.DeleteResponseListener;

/**
 * The app's dialog-dismiss handlers, one case each; r is the object the case acts on.
 */
public final class l_2 implements DialogInterface.OnDismissListener {
    public final int q;
    public final Object r;

    public l_2(int q, Object r) {
        this.q = q;
        this.r = r;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (q) {
            case 2: {
                // "Successfully Deleted" closed: close the post's bottom sheet and reload the own
                // posts without the deleted one.
                DeleteResponseListener listener = (DeleteResponseListener) r;
                listener.sheet.dismiss();
                listener.fragment.loadPosts(listener.fragment.userEmail);
                break;
            }
            default:
                break;
        }
    }
}
