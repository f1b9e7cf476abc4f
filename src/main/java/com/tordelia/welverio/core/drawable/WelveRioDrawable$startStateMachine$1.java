/*
 * Receives the three state-machine callbacks for a WelveRioDrawable: state entered, state exited
 * and transition. Each callback first hands its string arguments, together with their parameter
 * names, to ParameterChecks.checkParameter, and then reads the static field WelveRioDrawable.q.
 */
package com.tordelia.welverio.core.drawable;

import com.welverio.dlplayer.StateMachineObserver;

import app.checks.ParameterChecks;

public final class WelveRioDrawable$startStateMachine$1 implements StateMachineObserver {
    WelveRioDrawable drawable;

    public WelveRioDrawable$startStateMachine$1(WelveRioDrawable welveRioDrawable) {
    }

    @Override // com.welverio.dlplayer.StateMachineObserver
    public void onStateEntered(String enteringState) {
        ParameterChecks.checkParameter("enteringState", enteringState);
        // Reads a static field of WelveRioDrawable; the value is unused
        int ignored = WelveRioDrawable.q;
        throw null;
    }

    @Override // com.welverio.dlplayer.StateMachineObserver
    public void onStateExit(String leavingState) {
        ParameterChecks.checkParameter("leavingState", leavingState);
        int ignored = WelveRioDrawable.q;
        throw null;
    }

    @Override // com.welverio.dlplayer.StateMachineObserver
    public void onTransition(String previousState, String newState) {
        // The two states are checked in argument order, previous before new, before the static
        // field is read.
        ParameterChecks.checkParameter("previousState", previousState);
        ParameterChecks.checkParameter("newState", newState);
        int ignored = WelveRioDrawable.q;
        throw null;
    }
}
