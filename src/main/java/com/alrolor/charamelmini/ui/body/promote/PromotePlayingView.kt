/*
 * Plays the promotion by reusing StandbyView with the screen data, app control state and image
 * index from BodyUiState.PromotePlaying. A tap anywhere sends PromotePlayingPause. A finished video
 * sends PromotePlayingNext; images advance on the mode's slide ticks.
 */
package com.alrolor.charamelmini.ui.body.promote

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.alrolor.charamelmini.ui.body.BodyUiEvent
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState

/**
 * 홍보 재생 화면
 */
@Composable
fun PromotePlayingView(
    uiState: BodyUiState.PromotePlaying,
    onUiIntent: (BodyUiIntent) -> Unit,
    onUiEvent: (BodyUiEvent) -> Unit
) {
    // The click lambda is remembered with onUiIntent as its key, so a new one is built only when
    // that callback changes.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(onClick = remember(onUiIntent) {
                { onUiIntent(BodyUiIntent.PromotePlayingPause) }
            }),
        contentAlignment = Alignment.TopStart
    ) {
        // Images advance on the mode's own slide ticks; a video has no slide, so its end moves
        // playback forward.
        StandbyView(
            standbyScreenData = uiState.screenData,
            appControlState = uiState.appControlState,
            imageIndex = uiState.imageIndex,
            onVideoEnded = remember(onUiIntent) { { onUiIntent(BodyUiIntent.PromotePlayingNext) } },
            onClose = remember { {} }
        )
    }
}
