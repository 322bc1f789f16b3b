/*
 * Shows the charge status panel across the whole body for the rest-charging state and passes UI
 * intents straight through to ChargeStateView. The optional next-schedule footer is laid over the
 * panel in the same Box.
 */
package com.alrolor.charamelmini.ui.body.rest

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.body.charge.ChargeStateView

@Composable
internal fun RestChargingView(
    uiState: BodyUiState.RestCharging,
    onUiIntent: (BodyUiIntent) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        ChargeStateView(
            uiState = uiState.chargeUiState,
            onUiIntent = onUiIntent
        )
        // The footer is added only when schedule text exists. Because it is declared after the
        // panel, the Box draws it on top.
        uiState.nextScheduleText?.let {
            RestNextScheduleFooter(nextScheduleText = it)
        }
    }
}
