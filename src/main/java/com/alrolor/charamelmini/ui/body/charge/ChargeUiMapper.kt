/*
 * Turns the domain charge work state into the UI state the charge screen renders. It adds the
 * attempt limit from AppConfig and the developer-mode flag from AppDisplayConfig. toChargeUiState
 * is the entry point: it hands the Charging case to chargingUiStateOf and converts the error's
 * timeout action through toUiAction, so the UI layer gets navigation Action values instead of
 * domain ones.
 */
package com.alrolor.charamelmini.ui.body.charge

import com.alrolor.charamelmini.data.app_config.AppConfig
import com.alrolor.charamelmini.data.app_display_config.AppDisplayConfig
import com.alrolor.charamelmini.domain.work.charge.ChargeWorkState
import com.alrolor.charamelmini.ui.body.navigation.Action

internal fun ChargeWorkState.toChargeUiState(
    appConfig: AppConfig,
    appDisplayConfig: AppDisplayConfig,
): ChargeUiState? {
    return when (this) {
        // Stopped gives null, meaning there is no charge screen to show. Because this when is an
        // expression, every new work state must be mapped here or the code will not compile.
        ChargeWorkState.Stopped -> null

        is ChargeWorkState.ChargeNotice -> ChargeUiState.ChargeNotice(
            waitingCount = this.waitingCount
        )

        is ChargeWorkState.ChargeAccepted -> ChargeUiState.ChargeAccepted

        is ChargeWorkState.Charging -> chargingUiStateOf(
            docking = this.docking
        )

        is ChargeWorkState.Error -> ChargeUiState.Error(
            errorReason = this.errorReason,
            attempt = this.commonData.attempt,
            attemptMax = appConfig.chargeConfig.maxAttemptCount,
            timeoutAction = this.timeoutAction.toUiAction(),
            waitingCount = this.waitingCount,
            developerMode = appDisplayConfig.developerMode
        )

        is ChargeWorkState.Waiting -> ChargeUiState.Waiting(
            chargingErrorReason = this.chargingErrorReason,
            attempt = this.commonData.attempt,
            developerMode = appDisplayConfig.developerMode,
            remainingSec = this.remainingSec
        )
    }
}

/**
 * Charging splits into two screens by the docking flag alone: true gives Docking, false gives
 * MoveCharge.
 */
internal fun chargingUiStateOf(
    docking: Boolean
): ChargeUiState {
    return if (docking) {
        ChargeUiState.Docking
    } else {
        ChargeUiState.MoveCharge
    }
}

private fun ChargeWorkState.Action.toUiAction(): Action {
    return when (this) {
        ChargeWorkState.Action.Retry -> Action.Retry
        ChargeWorkState.Action.Wait -> Action.Wait
    }
}
