/*
 * Handles touches for two kinds of popup, chosen by kind. Kind 0 closes an in-app message shown
 * through a DisplayRequest when the touch lands outside it. It first reports the dismissal to the
 * display's callbacks, then removes the view and clears the display's message and callbacks. Every
 * other kind schedules a PopupController's delayed action when a press starts inside the popup
 * window, and cancels it on release.
 */
package app.listeners;

import messaging.DismissListener;
import messaging.DismissType;

import android.app.Activity;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import events.FiamEventHandler;

import logging.Logging;

import popup.DelayedPopupAction;
import popup.PopupController;

/**
 * Touch listener that runs one of several actions, chosen by {@code kind}.
 */
public final class TouchDismissListener implements View.OnTouchListener {
    public final int kind;
    /**
     * A DisplayRequest for kind 0, otherwise a PopupController; a mismatched host throws
     * ClassCastException on the first touch.
     */
    public final Object host;

    public TouchDismissListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (kind) {
            case 0: {
                DisplayRequest request = (DisplayRequest) host;
                FiamDisplay display = request.display;
                // Only an outside touch is consumed, so every other event on the message's views
                // is left unhandled here.
                boolean handled = false;
                // 4 is MotionEvent.ACTION_OUTSIDE: a touch outside the message dismisses it
                if (event.getAction() == 4) {
                    DismissListener callbacks = display.callbacks;
                    if (callbacks != null) {
                        ((FiamEventHandler) callbacks).onDismissed(DismissType.UNKNOWN_DISMISS_TYPE);
                    }

                    Activity activity = request.activity;
                    Logging.debug("Dismissing fiam");
                    // The view is removed before the fields are cleared, so afterwards the display
                    // holds no message and no callbacks.
                    display.removeDisplay(activity);
                    display.displayedMessage = null;
                    display.callbacks = null;
                    handled = true;
                }
                return handled;
            }
            default: {
                PopupController controller = (PopupController) host;
                DelayedPopupAction action = controller.touchAction;
                Handler handler = controller.handler;
                PopupWindow window = controller.popupWindow;
                int eventAction = event.getAction();
                // Coordinates are truncated to ints and checked against the window's width and
                // height; for a 200-pixel-wide window, x = -1 and x = 200 both fall outside.
                int x = (int) event.getX();
                int y = (int) event.getY();
                // ACTION_DOWN inside the popup schedules the action, ACTION_UP cancels it
                if (eventAction == 0 && window != null && window.isShowing() && x >= 0 && x < window.getWidth() && y >= 0 && y < window.getHeight()) {
                    // The action runs only if no ACTION_UP arrives within 250 ms; a 100 ms tap
                    // removes it before it fires.
                    handler.postDelayed(action, 250L);
                } else if (eventAction == 1) {
                    handler.removeCallbacks(action);
                }
                // This branch never consumes the touch, so the event keeps flowing to the view's
                // normal handling.
                return false;
            }
        }
    }
}
