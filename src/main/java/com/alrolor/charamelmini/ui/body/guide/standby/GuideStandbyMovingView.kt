/*
 * Shows the guide standby moving state by passing its navigation state and the intent callback
 * straight to NavigationStateView, which does all the drawing.
 */
package com.alrolor.charamelmini.ui.body.guide.standby

import androidx.compose.runtime.Composable

import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.body.navigation.NavigationStateView

/**
 * GUIDE 스탠바이 이동 화면: 현재 내비게이션 상태를 표시합니다.
 */
@Composable
fun GuideStandbyMovingView(
    uiState: BodyUiState.GuideStandbyMoving,
    onUiIntent: (BodyUiIntent) -> Unit,
) {
    NavigationStateView(
        uiState = uiState.navigationState,
        onUiIntent = onUiIntent,
    )
}
