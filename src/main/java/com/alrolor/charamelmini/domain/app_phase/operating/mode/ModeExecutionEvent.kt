/*
 * Event type reporting a changed stop request state for a mode.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode

sealed interface ModeExecutionEvent {
    data class Changed(
        val state: ModeStopRequestState,
    ) : ModeExecutionEvent
}
