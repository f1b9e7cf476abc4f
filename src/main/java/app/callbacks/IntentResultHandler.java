package app.callbacks;

import android.content.Intent;
import android.view.View;

import app.listeners.MultiClickListener;
import functions.Callback;
import results.IntentLauncher;

/**
 * Passes an Intent on to the launcher held in the listener's extra field. The listener must be a
 * MultiClickListener, or the cast fails.
 */
public final class IntentResultHandler implements Callback {

    public final int kind;

    public final View.OnClickListener listener;

    public IntentResultHandler(View.OnClickListener view, int i) {
        this.kind = i;
        this.listener = view;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kinds 0 to 2 behave the same: extra must be an IntentLauncher. The default kind
            // casts extra to a different type.
            case 0:
                Intent intent = (Intent) obj;
                MultiClickListener MulticLick = (MultiClickListener) listener;
                final Intent intent2 = intent;
                ((IntentLauncher) MulticLick.extra).launch(intent2);
                return null;
            case 1:
                Intent intent3 = (Intent) obj;
                MultiClickListener MulticLick2 = (MultiClickListener)  listener ;
                final Intent intent4 = intent3;
                ((IntentLauncher) MulticLick2.extra).launch(intent4);
                return null;
            case 2:
                Intent intent5 = (Intent) obj;
                MultiClickListener MulticLick3 = (MultiClickListener) listener;
                final  Intent intent6 = intent5;
                ((IntentLauncher) MulticLick3.extra).launch(intent6);
                return null;
            default:
                Intent intent7 = (Intent) obj;
                MultiClickListener MulticLick4 = (MultiClickListener)listener;
                final  Intent intent8 = intent7;
                ((androidx.fragment.app.o_2) MulticLick4.extra).a(intent8);
                return null;
        }
    }
}
