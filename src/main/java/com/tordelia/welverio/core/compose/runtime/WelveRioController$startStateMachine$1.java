/*
 * Receives the three state-machine callbacks for a WelveRioController: state entered, state exited
 * and transition. Each callback first hands its string arguments, together with their parameter
 * names, to ParameterChecks.checkParameter.
 */
package com.tordelia.welverio.core.compose.runtime;

import com.welverio.dlplayer.StateMachineObserver;

import app.checks.ParameterChecks;

public final class WelveRioController$startStateMachine$1 implements StateMachineObserver {
    WelveRioController controller;

    public WelveRioController$startStateMachine$1(WelveRioController welveRioController) {
    }

    @Override // com.welverio.dlplayer.StateMachineObserver
    public void onStateEntered(String str) {
        ParameterChecks.checkParameter("enteringState", str);
        throw null;
    }

    @Override // com.welverio.dlplayer.StateMachineObserver
    public void onStateExit(String str) {
        ParameterChecks.checkParameter("leavingState", str);
        throw null;
    }

    @Override // com.welverio.dlplayer.StateMachineObserver
    public void onTransition(String str, String str2) {
        // The previous state is checked before the new state, in the same order as the arguments.
        ParameterChecks.checkParameter("previousState", str);
        ParameterChecks.checkParameter("newState", str2);
        throw null;
    }
}
