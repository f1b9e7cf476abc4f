/*
 * Kotlin one-argument function that takes an Intent and starts it through an
 * ActivityResultLauncher. The launcher is not stored here; it is read from the extra field of the
 * listener given at construction. A listener that is not a MultiClickListener, or an extra that is
 * not a launcher, fails with ClassCastException when the function is invoked. The kind number only
 * picks a switch branch, and every branch returns null.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import app.listeners.MultiClickListener;
import kotlin.jvm.functions.Function1;
import androidx.activity.result.ActivityResultLauncher;

public final class IntentResultHandler implements Function1 {

    public final int kind;

    /**
     * Stored as the plain interface but cast to MultiClickListener on each call. Its extra is read
     * inside invoke, so the launcher used is whatever extra holds at that moment.
     */
    public final View.OnClickListener listener;

    public IntentResultHandler(View.OnClickListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kinds 0 to 2 behave the same: extra must be an ActivityResultLauncher. The default
            // kind holds the fragment's launcher there.
            case 0:
                Intent intent = (Intent) obj;
                MultiClickListener MulticLick = (MultiClickListener) listener;
                ((ActivityResultLauncher) MulticLick.extra).launch(intent);
                return null;
            case 1:
                Intent intent3 = (Intent) obj;
                MultiClickListener MulticLick2 = (MultiClickListener)  listener ;
                ((ActivityResultLauncher) MulticLick2.extra).launch(intent3);
                return null;
            case 2:
                Intent intent5 = (Intent) obj;
                MultiClickListener MulticLick3 = (MultiClickListener) listener;
                ((ActivityResultLauncher) MulticLick3.extra).launch(intent5);
                return null;
            default:
                Intent intent7 = (Intent) obj;
                MultiClickListener MulticLick4 = (MultiClickListener)listener;
                ((ActivityResultLauncher) MulticLick4.extra).launch(intent7);
                return null;
        }
    }
}
