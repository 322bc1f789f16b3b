/*
 * Shows the charging screen during a patrol by passing the patrol state's nested charge state and
 * the intent callback straight to the shared charge view.
 */
package com.alrolor.charamelmini.ui.body.patrol

import androidx.compose.runtime.Composable
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.body.charge.ChargeStateView

@Composable
fun PatrolChargingView(
    uiState: BodyUiState.PatrolCharging,
    onUiIntent: (BodyUiIntent) -> Unit,
) {
    ChargeStateView(
        uiState = uiState.chargeUiState,
        onUiIntent = onUiIntent,
    )
}
