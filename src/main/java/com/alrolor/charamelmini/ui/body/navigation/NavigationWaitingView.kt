/*
 * Renders the navigation waiting state by passing its fields to RobotWaitingView and turning
 * restart and cancel taps into BodyUiIntent events.
 */
package com.alrolor.charamelmini.ui.body.navigation

import androidx.compose.runtime.Composable
import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.body.BodyUiIntent

@Composable
fun NavigationWaitingView(
    uiState: NavigationUiState.NavigateWaiting,
    onUiIntent: (BodyUiIntent) -> Unit
) {
    RobotWaitingView(
        title = "${uiState.poiName}(으)로 이동하는 중 대기합니다",
        gifId = R.drawable.info_ic,
        onRestart = { onUiIntent(BodyUiIntent.NavigationRestart) },
        onCancel = { onUiIntent(BodyUiIntent.NavigationCancel) },
        developerMode = uiState.developerMode,
        errorMsg = uiState.navigationErrorReason.toString(),
        remainingSec = uiState.remainingSec,
        waitingTimeoutAction = uiState.failureAction,
    )
}
