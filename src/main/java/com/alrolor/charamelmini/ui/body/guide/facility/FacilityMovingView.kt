/*
 * Renders the facility moving screen by passing the state's navigation state and the intent
 * callback straight to NavigationStateView, which draws everything shown.
 */
package com.alrolor.charamelmini.ui.body.guide.facility

import androidx.compose.runtime.Composable

import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.body.navigation.NavigationStateView

/**
 * 시설 안내 이동 화면: 현재 내비게이션 상태를 표시합니다.
 */
@Composable
fun FacilityMovingView(
    uiState: BodyUiState.FacilityMoving,
    onUiIntent: (BodyUiIntent) -> Unit,
) {
    NavigationStateView(
        uiState = uiState.navigationState,
        onUiIntent = onUiIntent,
    )
}
