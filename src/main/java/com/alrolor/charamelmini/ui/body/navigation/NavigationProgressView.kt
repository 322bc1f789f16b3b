/*
 * The Accepted and Navigating states draw the same progress screen. Both wrappers pass only
 * poiName to NavigationAcceptedAndProgressView, which builds a RobotProgressView.
 */
package com.alrolor.charamelmini.ui.body.navigation

import androidx.compose.runtime.Composable

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.body.BodyUiIntent

@Composable
internal fun NavigationAcceptedView(uiState: NavigationUiState.NavigateAccepted, onUiIntent: (BodyUiIntent) -> Unit) =
  NavigationAcceptedAndProgressView(title = uiState.poiName, onUiIntent = onUiIntent)

@Composable
internal fun NavigationProgressView(uiState: NavigationUiState.Navigating, onUiIntent: (BodyUiIntent) -> Unit) =
  NavigationAcceptedAndProgressView(title = uiState.poiName, onUiIntent = onUiIntent)

/**
 * The title is the only input that varies, so the two states look identical on screen. Pause is
 * the only action here, and it sends BodyUiIntent.NavigationPause.
 */
@Composable
internal fun NavigationAcceptedAndProgressView(title: String, onUiIntent: (BodyUiIntent) -> Unit) {
  RobotProgressView(
    title = "$title (으)로 이동 중입니다",
    subTitle = "로봇이 지나갈 수 있도록 조금만 양보해 주세요",
    gifId = R.drawable.unplug_a_ic,
    onPause = { onUiIntent(BodyUiIntent.NavigationPause) }
  )
}
