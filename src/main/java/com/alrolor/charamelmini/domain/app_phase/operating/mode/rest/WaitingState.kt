/*
 * A waiting stage either sits on the charger or counts down remaining ticks.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.rest

sealed interface WaitingState {

    data object OnCharging : WaitingState

    data class OffCharging(val waitingSec: Int) : WaitingState
}
