/*
 * Renders the charge waiting screen by adapting a Waiting state onto the shared RobotWaitingView.
 * It picks the message from the error reason and turns the resume and cancel clicks into
 * ChargeRestart and ChargeCancel intents.
 */
package com.alrolor.charamelmini.ui.body.charge

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.domain.work.charge.ChargeErrorReason
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.navigation.RobotWaitingView
import com.alrolor.charamelmini.ui.body.navigation.WaitingTimeoutAction

@Composable
internal fun ChargeWaitingView(
    uiState: ChargeUiState.Waiting,
    onUiIntent: (BodyUiIntent) -> Unit
) {
    // A NotLocalized reason gets the common localization-lost text; every other reason shares the
    // generic charge waiting message.
    val message = stringResource(
        id = when (uiState.chargingErrorReason) {
            is ChargeErrorReason.NotLocalized -> R.string.common_localization_lost_message
            else -> R.string.charge_waiting_message
        }
    )

    // The timeout action is fixed to Restart here, whereas the Error state takes its timeout
    // action from the work state.
    RobotWaitingView(
        title = message,
        gifId = R.drawable.info_gif,
        onRestart = { onUiIntent(BodyUiIntent.ChargeRestart) },
        onCancel = { onUiIntent(BodyUiIntent.ChargeCancel) },
        developerMode = uiState.developerMode,
        errorMsg = "${uiState.chargingErrorReason}",
        remainingSec = uiState.remainingSec,
        waitingTimeoutAction = WaitingTimeoutAction.Restart
    )
}
