/*
 * Rest mode's stages: an opening countdown, waiting with a charging sub-state, and charging.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.rest

sealed interface RestModeState {
    data class Opening(val waitingSec: Int) : RestModeState
    data class Waiting(val waitingState: WaitingState) : RestModeState
    data object Charging : RestModeState
}
