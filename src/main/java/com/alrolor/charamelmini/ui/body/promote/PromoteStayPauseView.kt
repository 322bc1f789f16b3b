/*
 * Renders the promote stay-pause screen by passing the remaining seconds to the shared pause view
 * and turning its three callbacks into body intents.
 */
package com.alrolor.charamelmini.ui.body.promote

import androidx.compose.runtime.Composable
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.body.navigation.PauseView

@Composable
fun PromoteStayPauseView(uiState: BodyUiState.PromoteStayPause, onUiIntent: (BodyUiIntent) -> Unit) {
    // The three lambdas are passed by position, so their order must match the parameter order of
    // PauseView.
    PauseView(
        uiState.remainingSec,
        { onUiIntent(BodyUiIntent.PromotePauseWait) },
        { onUiIntent(BodyUiIntent.PromotePauseResume) },
        { onUiIntent(BodyUiIntent.NavigationScheduleEnd) },
    )
}
