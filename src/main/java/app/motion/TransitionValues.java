/*
 * Mutable holder tying a view and its window id to an animator, a name and two transitions; all
 * fields start null.
 */
package app.motion;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

public final class TransitionValues {
    public Animator animator;
    public String name;
    public Transition parent;
    public TransitionHost transition;
    public View view;
    public WindowId windowId;
}
