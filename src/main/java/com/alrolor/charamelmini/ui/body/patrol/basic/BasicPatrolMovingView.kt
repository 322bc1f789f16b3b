/*
 * Draws the body while a basic patrol is moving. A navigation state that calls for a touch-pause
 * screen gets the pause view; every other state goes to the general navigation state view.
 */
package com.alrolor.charamelmini.ui.body.patrol.basic

import androidx.compose.runtime.Composable
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.body.navigation.NavigationPauseView
import com.alrolor.charamelmini.ui.body.navigation.NavigationStateView
import com.alrolor.charamelmini.ui.body.navigation.NavigationUiState
import com.alrolor.charamelmini.ui.body.navigation.isTouchPauseScreen

@Composable
fun BasicPatrolMovingView(
    uiState: BodyUiState.BasicPatrolMoving,
    onUiIntent: (BodyUiIntent) -> Unit
) {
    val state = uiState.navigationUiState
    if (state.isTouchPauseScreen()) {
        // The cast needs every state that passes isTouchPauseScreen to be a NavigateError.
        NavigationPauseView(state as NavigationUiState.NavigateError, onUiIntent)
        // Returning here keeps the pause view and the state view from being drawn together.
        return
    }
    NavigationStateView(uiState.navigationUiState, onUiIntent)
}
