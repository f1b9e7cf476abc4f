package androidx.fragment.app;

/**
 * The app's runnables, one case each; r is the object the case acts on.
 */
public final class e_2 implements Runnable {
    public final int q;
    public final Object r;

    public e_2(int q, Object r) {
        this.q = q;
        this.r = r;
    }

    @Override
    public final void run() {
        switch (q) {
            default:
                break;
        }
    }
}
