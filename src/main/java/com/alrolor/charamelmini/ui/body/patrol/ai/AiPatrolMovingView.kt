/*
 * Chooses what the body area shows while an AI patrol is moving: a pause view for touch-pause
 * errors, a temporary "patrolling" screen for other navigation errors, and the shared navigation
 * view for every other navigation state.
 */
package com.alrolor.charamelmini.ui.body.patrol.ai

import androidx.compose.runtime.Composable
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.body.navigation.NavigationPauseView
import com.alrolor.charamelmini.ui.body.navigation.NavigationStateView
import com.alrolor.charamelmini.ui.body.navigation.NavigationUiState
import com.alrolor.charamelmini.ui.body.navigation.isTouchPauseScreen
import com.alrolor.charamelmini.ui.body.patrol.basic.PatrolInProgressScreen

@Composable
fun AiPatrolMovingView(
    uiState: BodyUiState.AiPatrolMoving,
    onUiIntent: (BodyUiIntent) -> Unit,
) {
    val naviUiState = uiState.navigationUiState
    when {
        // Keep this check ahead of the NavigateError branch so touch-pause errors reach the pause
        // view; the cast below throws if this check ever passes for a non-NavigateError state.
        naviUiState.isTouchPauseScreen() -> {
            NavigationPauseView(uiState = naviUiState as NavigationUiState.NavigateError, onUiIntent = onUiIntent)
        }
        naviUiState is NavigationUiState.NavigateError -> {
            // 터치 조건을 만족하지 않는 에러 — 네비 화면 대신 "순찰 중" 임시 화면
            PatrolInProgressScreen()
        }
        else -> {
            // 기본 네비게이션 화면을 그대로 재사용
            NavigationStateView(uiState = uiState.navigationUiState, onUiIntent = onUiIntent)
        }
    }
}
