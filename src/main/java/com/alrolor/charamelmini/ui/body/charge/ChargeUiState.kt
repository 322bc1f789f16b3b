/*
 * Closed set of screen states for the charge flow, each carrying only what its view shows.
 * Stateless steps are objects, and data classes compare by value, so re-emitting identical fields
 * yields an equal state.
 */
package com.alrolor.charamelmini.ui.body.charge

import com.alrolor.charamelmini.domain.work.charge.ChargeErrorReason
import com.alrolor.charamelmini.ui.body.navigation.Action

sealed interface ChargeUiState {

    data class ChargeNotice(
        val waitingCount: Int
    ) : ChargeUiState

    data object ChargeAccepted : ChargeUiState

    data object MoveCharge : ChargeUiState

    data object Docking : ChargeUiState

    data class Waiting(
        val chargingErrorReason: ChargeErrorReason,
        val attempt: Int,
        val developerMode: Boolean,
        val remainingSec: Int
    ) : ChargeUiState

    /**
     * attemptMax comes from config rather than the work state, so the view can show, for example,
     * attempt 2 of 3.
     */
    data class Error(
        val errorReason: ChargeErrorReason,
        val attempt: Int,
        val attemptMax: Int,
        val timeoutAction: Action,
        val waitingCount: Int,
        val developerMode: Boolean
    ) : ChargeUiState
}
