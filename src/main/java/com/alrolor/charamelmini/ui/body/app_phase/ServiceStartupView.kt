/*
 * Renders the service-startup screen: the startup contents with the version text, then four check
 * rows stacked 68 px apart at x 835. Each row is coloured and blinks according to
 * BodyUiState.ServiceStartup. Two private mappers turn the nullable robot life state and the
 * nullable control-service state into a StartupStatus. The charger and navigation rows skip the
 * mappers: they stay positive and blink only until their value arrives.
 */
package com.alrolor.charamelmini.ui.body.app_phase

import androidx.compose.runtime.Composable
import com.alrolor.charamelmini.domain.service.ctm.CtmServiceState
import com.alrolor.charamelmini.domain.service.robot.LifeState
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.compose.CharamelTheme

@Composable
internal fun ServiceStartupView(uiState: BodyUiState.ServiceStartup) {
    AppStartupContentsView(version = uiState.versionText)

    val lifeStatus = toStartupStatus(uiState.lifeState)
    StartupCheckItem(text = "로봇 연결", x = 835, y = 405, color = lifeStatus.color, blinking = lifeStatus.blinking)

    // Blinks while charging is null, then holds steady; its colour never changes.
    StartupCheckItem(text = "충전기 연결", x = 835, y = 473, color = CharamelTheme.Colors.positive, blinking = uiState.charging == null)
    StartupCheckItem(text = "네비게이션 연결", x = 835, y = 541, color = CharamelTheme.Colors.positive, blinking = uiState.robotMap == null)

    val ctmStatus = toStartupStatus(uiState.ctmServiceState)
    StartupCheckItem(text = "관제 연결", x = 835, y = 609, color = ctmStatus.color, blinking = ctmStatus.blinking)

    if (uiState.developerMode) {
    }
}

private fun toStartupStatus(lifeState: LifeState?): StartupStatus =
    when (lifeState) {
        // A missing life state reads as idle (secondary colour, no blink), whereas a missing
        // control state shows accent.
        null,
        -> StartupStatus(color = CharamelTheme.Colors.textSecondary, blinking = false)
        LifeState.Initializing -> StartupStatus(color = CharamelTheme.Colors.positive, blinking = true)
        LifeState.Ready -> StartupStatus(color = CharamelTheme.Colors.positive, blinking = false)
        LifeState.Error -> StartupStatus(color = CharamelTheme.Colors.accent, blinking = false)
    }

private fun toStartupStatus(ctmServiceState: CtmServiceState?): StartupStatus =
    when (ctmServiceState) {
        null, CtmServiceState.Disconnected,
        -> StartupStatus(color = CharamelTheme.Colors.accent, blinking = false)
        CtmServiceState.Ready -> StartupStatus(color = CharamelTheme.Colors.positive, blinking = false)
        // Every in-progress step blinks positive, so Registering and LoadingMap look the same
        // until Ready.
        CtmServiceState.Connecting,
        CtmServiceState.Connected,
        CtmServiceState.Registering,
        CtmServiceState.Registered,
        CtmServiceState.LoadingMap,
        -> StartupStatus(color = CharamelTheme.Colors.positive, blinking = true)
    }
