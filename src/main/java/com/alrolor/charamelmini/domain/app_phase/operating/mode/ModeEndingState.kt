/*
 * Progress of a mode ending: idle, waiting on pending works to stop, or completed.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode

sealed interface ModeEndingState {
    data object Idle : ModeEndingState

    data class Ending(
        val pendingWorks: Set<PendingWork>,
    ) : ModeEndingState

    data object Completed : ModeEndingState
}
