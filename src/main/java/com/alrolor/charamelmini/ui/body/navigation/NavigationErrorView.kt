/*
 * Shows the navigation error screen. It passes the NavigateError state's fields into
 * RobotErrorView, with poiName in the title and errorReason shown via toString(). Retry, wait and
 * cancel each become their own BodyUiIntent through onUiIntent.
 */
package com.alrolor.charamelmini.ui.body.navigation

import androidx.compose.runtime.Composable

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.body.BodyUiIntent

@Composable
internal fun NavigationErrorView(uiState: NavigationUiState.NavigateError, onUiIntent: (BodyUiIntent) -> Unit) {
  // The timeout action, developer mode and attempt counts are passed through from the state
  // without change.
  RobotErrorView(
      title = "${uiState.poiName}(으)로 이동하는 중 오류가 발생했습니다",
      gifId = R.drawable.siren_ic,
      waitingCountSec = uiState.waitingCount,
      onRetry = { onUiIntent(BodyUiIntent.NavigationRetry) },
      onWait =  { onUiIntent(BodyUiIntent.NavigationWait) },
      onCancel = { onUiIntent(BodyUiIntent.NavigationCancel) },
      timeoutAction = uiState.timeoutAction,
      developerMode = uiState.developerMode,
      attempt = uiState.attempt,
      attemptMax = uiState.attemptMax,
      errorMsg = uiState.errorReason.toString()
  )
}
