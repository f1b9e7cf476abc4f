/*
 * Runs follow-up work when an animation starts, ends or is cancelled, choosing the work by an
 * integer kind fixed at construction together with a target object whose type must suit that kind.
 * onAnimationEnd handles kinds 0 to 9 and sends every other kind to a sheet-starting branch.
 * onAnimationStart adds work only for kinds 2 and 5, and onAnimationCancel only for kinds 5 and 8.
 * Kinds 5 and 8 repeat their end work on cancel, so the target is restored however the animation
 * stops.
 */
package app.motion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.norritia.offerlagbe.AdsView;

import drawable.ColorTintTarget;
import tint.TintUtils;
import refresh.SwipeRefreshHost;
import expand.ExpandAnimEndListener;
import expand.ExpandUpdateListener;
import expand.ExpandableView;
import tintstate.TintState;
import tintstate.TintedItem;
import fab.FabTranslationTarget;
import sheet.AnimatedSheet;

import java.lang.ref.Reference;
import java.util.ArrayList;
import app.callbacks.AdDismissedCallback;

// Animator listener whose behaviour is selected by kind.
public final class AnimatorDispatchListener extends AnimatorListenerAdapter {
    /**
     * Picks the branch in each callback; values 0 to 9 have their own end handling and any other
     * value uses the sheet branch.
     */
    public final int kind;
    /**
     * Cast to the type its kind expects only when a callback runs, so a mismatched pair fails with
     * ClassCastException then, not at construction.
     */
    public final Object target;

    public AnimatorDispatchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                ((Transition) this.target).end();
                // Detaching after end() keeps this listener from firing again if the same animator
                // is started later.
                animator.removeListener(this);
                return;
            case 1:
                HideBottomViewOnScrollBehavior behavior = (HideBottomViewOnScrollBehavior) this.target;
                behavior.h = null;
                return;
            case 2:
                ColorTintTarget root = (ColorTintTarget) this.target;
                // Iterating a copy keeps the loop unaffected if the tint calls change
                // root.tintedItems.
                ArrayList<TintedItem> snapshot = new ArrayList<>(root.tintedItems);
                int count = snapshot.size();
                for (int i = 0;  i < count;  ++i) {
                    // Each item that has a tint list is applied in list order; items without one
                    // are skipped.
                    ColorStateList tint = snapshot.get(i).state.tintList;
                    if (tint != null) {
                        TintUtils.setTintList(root, tint);
                    }
                }
                return;
            case 3:
                BottomSheetBehavior behavior2 = (BottomSheetBehavior) this.target;
                behavior2.I(5);
                Reference weakReference = behavior2.U;
                // The layout request is made only while the weak reference still holds a view; a
                // missing or cleared reference ends the case quietly.
                if (weakReference != null && weakReference.get() != null) {
                    ((View) behavior2.U.get()).requestLayout();
                    return;
                }
                return;
            case 4:
                AdDismissedCallback adListener = (AdDismissedCallback) this.target;
                AdsView ads = (AdsView) adListener.screen;
                // Both the progress bar and the animation view of the ad screen are hidden once
                // the animation ends.
                ads.progressBar.setVisibility(8);
                ((AdsView) adListener.screen).animationView.setVisibility(8);
                return;
            case 5:
                SwipeRefreshHost host = (SwipeRefreshHost) this.target;
                // Re-enables what onAnimationStart disabled; onAnimationCancel does the same, so
                // the host and linked view end up enabled whether the animation finishes or is
                // cancelled.
                host.setEnabled(true);
                host.linkedView.setEnabled(true);
                return;
            case 6:
                // Shrinks the view from its current height down to one pixel
                ExpandableView expandable = (ExpandableView) this.target;
                View childView = expandable.targetView;
                ViewGroup.LayoutParams params = childView.getLayoutParams();
                // Height is read at end time: a 240 px view animates from 240 down to 1 over
                // expandable.duration, while a view of height 0 animates from 0 to 1.
                int startHeight = childView.getHeight();

                ValueAnimator animator2 = ValueAnimator.ofInt(startHeight, 1).setDuration(expandable.duration);
                // The end listener is given startHeight along with the same LayoutParams instance
                // the update listener receives.
                animator2.addListener(new ExpandAnimEndListener(expandable, params, startHeight));
                animator2.addUpdateListener(new ExpandUpdateListener(0, expandable, params));
                animator2.start();
                return;
            case 7:
                FabTranslationTarget target = (FabTranslationTarget) this.target;
                target.view.setTranslationY(0.0f);
                target.updateTranslation(0.0f);
                return;
            case 8:
                ActionBarOverlayLayout layout = (ActionBarOverlayLayout) this.target;
                // Cleared the same way on cancel, so the layout's state is reset whichever way the
                // animation stops.
                layout.M = null;
                layout.z = false;
                return;
            case 9:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                sideSheetBehavior.w(5);
                Reference weakReference2 = sideSheetBehavior.p;
                // Same weak-reference guard as kind 3.
                if (weakReference2 != null && weakReference2.get() != null) {
                    ((View) sideSheetBehavior.p.get()).requestLayout();
                    return;
                }
                return;
            default:
                // Any kind outside 0 to 9 lands here, negatives included; prepare() runs before
                // the sheet's animator is started.
                AnimatedSheet animatedSheet = (AnimatedSheet) this.target;
                animatedSheet.prepare();
                animatedSheet.animator.start();
                return;
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Only kinds 5 and 8 react to cancellation; other kinds fall to the adapter's empty
        // handler.
        switch (this.kind) {
            case 5:
                SwipeRefreshHost swipe = (SwipeRefreshHost) this.target;
                swipe.setEnabled(true);
                swipe.linkedView.setEnabled(true);
                return;
            case 8:
                ActionBarOverlayLayout layout = (ActionBarOverlayLayout) this.target;
                layout.M = null;
                layout.z = false;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Only kinds 2 and 5 act at start.
        switch (this.kind) {
            case 2:
                ColorTintTarget root = (ColorTintTarget) this.target;
                ArrayList<TintedItem> items = new ArrayList<>(root.tintedItems);
                int count = items.size();
                for (int i = 0;  i < count;  ++i) {
                    TintState state = items.get(i).state;
                    ColorStateList tint = state.tintList;
                    if (tint != null) {
                        // Resolves one colour per item from its saved drawable state and falls
                        // back to the list's default colour when no state matches; at end the
                        // whole tint list is applied instead.
                        TintUtils.setTint(root, tint.getColorForState(state.drawableState, tint.getDefaultColor()));
                    }
                }
                return;
            case 5:
                SwipeRefreshHost swipe = (SwipeRefreshHost) this.target;
                // Disables both views for the length of the animation.
                swipe.setEnabled(false);
                swipe.linkedView.setEnabled(false);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
