/*
 * Static argument checks that throw immediately on bad input. The class also holds five shared
 * static instances that are created when it is loaded.
 */
package app.util;

import androidx.emoji2.text.p_2;

import com.google.android.gms.measurement.internal.v_2;
import com.google.android.gms.measurement.internal.w_2;
import com.google.android.gms.measurement.internal.x_2;

public abstract class Preconditions {
    public static final v_2 bufferPool = new v_2(20);
    public static final p_2 handlerPool = new p_2(2);
    public static final w_2 threadFactory = new w_2(19);
    public static final x_2 dispatcher = new x_2(19);
    public static final w_2 clockSource = new w_2(20);

    public static void requireNonNull(String str, Object obj) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    /**
     * Zero and negative values both fail. For example, requirePositive(0, "count") throws "count >
     * 0 required but it was 0".
     */
    public static void requirePositive(int value, String str) {
        if (value <= 0) {
            throw new IllegalArgumentException(str + " > 0 required but it was " + value);
        }
    }
}
