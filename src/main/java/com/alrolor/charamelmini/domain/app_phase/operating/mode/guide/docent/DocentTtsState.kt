/*
 * Holds one TTS state, FailureWaiting, whose only data is a waitingCount.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent

sealed interface DocentTtsState {
    data class FailureWaiting(val waitingCount: Int) : DocentTtsState
}
