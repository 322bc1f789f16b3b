/*
 * Shows the charging error screen by passing the error state's fields to the shared robot error
 * view, and maps its retry, wait and cancel callbacks to ChargeRetry, ChargeWait and ChargeCancel
 * intents.
 */
package com.alrolor.charamelmini.ui.body.charge

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.navigation.RobotErrorView

@Composable
fun ChargeErrorView(
    uiState: ChargeUiState.Error,
    onUiIntent: (BodyUiIntent) -> Unit,
) {
    // Arguments are positional, so keep them in RobotErrorView's parameter order.
    RobotErrorView(
        stringResource(R.string.charge_error_message),
        R.drawable.siren_ic,
        uiState.waitingCount,
        { onUiIntent(BodyUiIntent.ChargeRetry) },
        { onUiIntent(BodyUiIntent.ChargeWait) },
        { onUiIntent(BodyUiIntent.ChargeCancel) },
        uiState.timeoutAction,
        uiState.developerMode,
        uiState.attempt,
        uiState.attemptMax,
        uiState.errorReason.toString(),
    )
}
