/*
 * Shows charging during promotion by handing its charge state to the shared charge view.
 */
package com.alrolor.charamelmini.ui.body.promote

import androidx.compose.runtime.Composable
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.body.charge.ChargeStateView

@Composable
fun PromoteChargingView(
    uiState: BodyUiState.PromoteCharging,
    onUiIntent: (BodyUiIntent) -> Unit
) {
    // Reuses the general charge screen, so promotion charging looks the same as any other charge
    // state.
    ChargeStateView(uiState.chargeUiState, onUiIntent)
}
