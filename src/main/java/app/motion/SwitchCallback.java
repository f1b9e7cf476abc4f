/*
 * Serves several callback interfaces from one class, with an int mode fixed at construction
 * choosing the branch in accept, run and onApplyWindowInsets. The five shared instances use modes
 * 0 to 4, which take the default branch of each switch shown. Modes 26 and 27 select the
 * impression-store log messages, and every other mode logs the rate-limiter ones. handle,
 * onActivityResult and onComplete ignore the mode.
 */
package app.motion;

import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

// One callback object serving several interfaces; the mode picks the behaviour.
public final class SwitchCallback
implements OnApplyWindowInsetsListener, ActivityResultCallback, OnCompleteListener {
    public static final SwitchCallback PRIMARY     = new SwitchCallback(0);
    public static final SwitchCallback SECONDARY   = new SwitchCallback(1);
    public static final SwitchCallback TERTIARY    = new SwitchCallback(2);
    public static final SwitchCallback QUATERNARY  = new SwitchCallback(3);
    public static final SwitchCallback QUINARY     = new SwitchCallback(4);

    /**
     * Read only by accept, run and onApplyWindowInsets.
     */
    public final int mode;

    public SwitchCallback(int mode) {
        this.mode = mode;
    }

    /**
     * Throws on every call, so no caller can obtain a value from it.
     */
    public Object get() {
        throw new IllegalStateException();
    }

    public void handle(Object token) {
        // A token that is not a String throws ClassCastException before logging; a null token logs
        // the text null.
        String t = (String) token;
        Log.i("FIAM.Headless", "Starting InAppMessaging runtime with Installation ID " + t);
    }

    @Override
    public void onActivityResult(Object value) {
        Boolean subscribed = (Boolean) value;
        // Calling getClass on a null result throws NullPointerException; a non-null value is not
        // used further.
        subscribed.getClass();
    }

    // Mode 15: LoginResponseListener's listener on the Firebase Messaging task it starts after
    // login; the result is not used.
    @Override
    public void onComplete(Task task) {
    }

    public void accept(Object obj) {
        // The cast rejects any non-Throwable, but the throwable itself is never logged; only the
        // mode picks the message.
        Throwable t = (Throwable) obj;
        switch (mode) {
            // Only mode 26 reports the impression store; every other mode, including 0 to 4,
            // reports the rate limiter.
            case 26:
                Log.e("FIAM.Headless", "Impression store write failure");
                break;
            default:
                Log.e("FIAM.Headless", "Rate limiter client write failure");
                break;
        }
    }

    public void run() {
        switch (mode) {
            // Only mode 27 reports the impression store; all other modes log the rate-limiter
            // success.
            case 27:
                Log.d("FIAM.Headless", "Impression store write success");
                break;
            default:
                Log.d("FIAM.Headless", "Rate limiter client write success");
                break;
        }
    }

    // Applies the system bar insets as padding of the view
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // Modes 8 to 14 and the default apply the system bar insets; all of them
        // except mode 9 pad every side.
        switch (mode) {
            case 8: {
                Insets bars = insets.getInsets(7);
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                // The insets are returned unchanged rather than consumed.
                return insets;
            }
            case 9: {
                Insets bars = insets.getInsets(7);
                // Bottom padding is left as it was: a view with 16 px bottom padding keeps 16
                // whatever the bottom inset is.
                v.setPadding(bars.left, bars.top, bars.right, v.getPaddingBottom());
                return insets;
            }
            case 10: {
                Insets bars = insets.getInsets(7);
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return insets;
            }
            case 11: {
                Insets bars = insets.getInsets(7);
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return insets;
            }
            case 12: {
                Insets bars = insets.getInsets(7);
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return insets;
            }
            case 13: {
                Insets bars = insets.getInsets(7);
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return insets;
            }
            case 14: {
                Insets bars = insets.getInsets(7);
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return insets;
            }
            default:
                break;
        }
        // Same as modes 8 and 10 to 14: insets of left 0, top 63, right 0 and bottom 42 give
        // padding (0, 63, 0, 42), replacing any earlier padding.
        Insets bars = insets.getInsets(7);
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
