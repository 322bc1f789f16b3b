/*
 * Renders the docent moving screen by handing the state's navigation state and the intent callback
 * to NavigationStateView, which draws everything shown.
 */
package com.alrolor.charamelmini.ui.body.guide.docent

import androidx.compose.runtime.Composable

import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.body.navigation.NavigationStateView

/**
 * 도슨트 이동 화면: 현재 내비게이션 상태를 표시합니다 (상태가 없으면 표시하지 않음).
 */
@Composable
fun DocentMovingView(
    uiState: BodyUiState.DocentMoving,
    onUiIntent: (BodyUiIntent) -> Unit,
) {
    // A null navigation state returns before anything is drawn, so the screen stays empty until a
    // state carries one.
    val navigationState = uiState.navigationState ?: return
    NavigationStateView(
        uiState = navigationState,
        onUiIntent = onUiIntent,
    )
}
