/*
 * Turns a low-power mode state into the body UI state that the rest screens draw. Each branch of
 * the when yields one rest variant. Opening carries its countdown and fixed title and message
 * strings. Charging builds its panel from the charge work found in the app snapshot. Waiting
 * passes its waiting state through under the charging title.
 */
package com.alrolor.charamelmini.ui.body.rest

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.data.app_config.AppConfig
import com.alrolor.charamelmini.data.app_display_config.AppDisplayConfig
import com.alrolor.charamelmini.domain.app_phase.operating.mode.LowPowerState
import com.alrolor.charamelmini.domain.work.charge.chargeWorkStateOrNull
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.body.charge.toChargeUiState

internal fun LowPowerState.toLowPowerUiState(
    appSnapshot: AppSnapshot,
    appConfig: AppConfig,
    appDisplayConfig: AppDisplayConfig
): BodyUiState {
    return when (this) {
        is LowPowerState.Opening -> BodyUiState.RestOpening(
            waitingSec = waitingSec,
            titleRes = R.string.low_power_opening_title,
            messageRes = R.string.low_power_opening_message
        )

        is LowPowerState.Charging -> BodyUiState.RestCharging(
            chargeUiState = appSnapshot.chargeWorkStateOrNull()?.toChargeUiState(
                appConfig = appConfig,
                appDisplayConfig = appDisplayConfig
            )
        )

        is LowPowerState.Waiting -> BodyUiState.RestWaiting(
            waitingState = waitingState,
            titleRes = R.string.charging_title
        )
    }
}
