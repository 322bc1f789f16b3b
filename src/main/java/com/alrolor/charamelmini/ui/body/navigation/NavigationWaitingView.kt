package com.alrolor.charamelmini.ui.body.navigation

import androidx.compose.runtime.Composable
import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.body.BodyUiIntent

/**
 * Retry sends NavigationRestart and cancel sends NavigationCancel. The error reason is shown as
 * text, alongside developerMode.
 */
@Composable
fun NavigationWaitingView(
    uiState: NavigationUiState.NavigateWaiting,
    onUiIntent: (BodyUiIntent) -> Unit
) {
    RobotWaitingView(
        message = "${uiState.poiName}(으)로 이동하는 중 대기합니다",
        iconId = R.drawable.info_ic,
        onRetry = { onUiIntent(BodyUiIntent.NavigationRestart) },
        onCancel = { onUiIntent(BodyUiIntent.NavigationCancel) },
        developerMode = uiState.developerMode,
        reason = uiState.navigationErrorReason.toString()
    )
}
