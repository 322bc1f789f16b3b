/*
 * Picks the charge screen that matches the current charge state and passes the state only to views
 * that read its data.
 */
package com.alrolor.charamelmini.ui.body.charge

import androidx.compose.runtime.Composable

import com.alrolor.charamelmini.ui.body.BodyUiIntent

@Composable
fun ChargeStateView(
    uiState: ChargeUiState?,
    onUiIntent: (BodyUiIntent) -> Unit,
)  {
    // A null state composes nothing.
    uiState ?: return
    when (uiState) {
        is ChargeUiState.ChargeNotice -> ChargeNoticeView(uiState, onUiIntent)
        is ChargeUiState.ChargeAccepted -> ChargeAcceptedView(uiState, onUiIntent)
        is ChargeUiState.MoveCharge -> MoveChargeView(onUiIntent)
        is ChargeUiState.Docking -> DockingView(onUiIntent)
        is ChargeUiState.Error -> ChargeErrorView(uiState, onUiIntent)
        is ChargeUiState.Waiting -> ChargeWaitingView(uiState, onUiIntent)
    }
}
