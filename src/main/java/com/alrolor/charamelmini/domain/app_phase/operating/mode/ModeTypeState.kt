package com.alrolor.charamelmini.domain.app_phase.operating.mode

import com.alrolor.charamelmini.domain.app_phase.operating.mode.diagnose.DiagnoseModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.remote.RemoteModeState

/**
 * Per-mode state; only Guide, Diagnose and Remote carry their own state.
 */
sealed interface ModeTypeState {

    /**
     * Carries no mode-specific state.
     */
    data object Unknown : ModeTypeState

    data class Guide(
        val guideModeState: GuideModeState,
    ) : ModeTypeState

    data class Diagnose(
        val diagnoseModeState: DiagnoseModeState,
    ) : ModeTypeState

    data class Remote(
        val remoteModeState: RemoteModeState,
    ) : ModeTypeState

}
