/*
 * Shows the promotion closing screen as the docking charge screen.
 */
package com.alrolor.charamelmini.ui.body.promote

import androidx.compose.runtime.Composable
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.charge.ChargeStateView
import com.alrolor.charamelmini.ui.body.charge.ChargeUiState

@Composable
fun PromoteClosingView(
    onUiIntent: (BodyUiIntent) -> Unit
) {
    // Docking is fixed here, so this screen never shows any other charge state.
    ChargeStateView(ChargeUiState.Docking, onUiIntent)
}
