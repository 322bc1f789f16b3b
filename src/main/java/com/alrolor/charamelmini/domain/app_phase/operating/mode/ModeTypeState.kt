/*
 * Tags the running mode with a typed state payload, so code can branch on it with an exhaustive
 * when. ModeWork reads it from the current mode snapshot when a switch is accepted. Guide,
 * Diagnose and Remote are asked to stop through the stop request state. Every other case is ended
 * through ModeEndingWork. Adding a case forces a choice of branch there.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode

import com.alrolor.charamelmini.domain.app_phase.operating.mode.diagnose.DiagnoseModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.PatrolModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.PromoteModeSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.mode.remote.RemoteModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.rest.RestModeState

/**
 * Per-mode state; every mode but Unknown carries its own state.
 */
sealed interface ModeTypeState {

    /**
     * Holds no state and is ended through ModeEndingWork when a switch is accepted.
     */
    data object Unknown : ModeTypeState

    data class Guide(
        val guideModeSnapshot: GuideModeSnapshot,
    ) : ModeTypeState

    data class Diagnose(
        val diagnoseModeState: DiagnoseModeState,
    ) : ModeTypeState

    data class Remote(
        val remoteModeState: RemoteModeState,
    ) : ModeTypeState

    data class Patrol(
        val patrolModeState: PatrolModeState,
    ) : ModeTypeState

    data class Promote(
        val promoteModeSnapshot: PromoteModeSnapshot,
    ) : ModeTypeState

    data class Rest(
        val restModeState: RestModeState,
    ) : ModeTypeState

    /**
     * Has no ModeData counterpart in ModeWork.startMode; releasing it restarts the mode data still
     * held in the snapshot.
     */
    data class LowPower(
        val lowPowerState: LowPowerState,
    ) : ModeTypeState

    /**
     * Like LowPower, it only replaces the type state, and ReleaseTestMove restarts the snapshot's
     * mode data.
     */
    data class TestMove(
        val testMoveState: TestMoveState,
    ) : ModeTypeState

}
