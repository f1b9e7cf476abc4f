/*
 * Transition lifecycle callbacks; onTransitionChanged forwards to onTransitionEnd unless it is
 * overridden.
 */
package app.motion;

import androidx.transition.Transition;

public interface TransitionListener {
    void onFinish();

    void onReset();

    void onTransitionCancel(Transition transition);

    void onTransitionEnd(Transition transition);

    void onTransitionStart(Transition transition);

    default void onTransitionChanged(Transition transition) {
        onTransitionEnd(transition);
    }
}
