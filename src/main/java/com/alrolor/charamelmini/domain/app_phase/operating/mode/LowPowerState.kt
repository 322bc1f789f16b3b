/*
 * Low-power phases: Opening counts down seconds, Charging waits for a result, and Waiting tracks
 * docking.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode

import com.alrolor.charamelmini.domain.app_phase.operating.mode.rest.WaitingState

sealed interface LowPowerState {
    data class Opening(val waitingSec: Int) : LowPowerState
    data object Charging : LowPowerState
    data class Waiting(val waitingState: WaitingState) : LowPowerState
}
