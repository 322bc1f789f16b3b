/*
 * Shows the taken photos in a carousel, with retake and confirm buttons above it. The path list
 * and current index come from uiState. Prev, next, retake and confirm taps are only forwarded as
 * BodyUiIntent values, so the shown photo changes only when the handler produces a new state.
 */
package com.alrolor.charamelmini.ui.body.guide.photo

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState

@Composable
fun PhotoSelectView(
    uiState: BodyUiState.PhotoSelect,
    onUiIntent: (BodyUiIntent) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        PhotoBackground()
        PhotoTitle(stringResource(R.string.photo_select_title))

        // The false argument is primary, which marks this as the secondary button; the trailing
        // lambda is its click handler.
        PhotoTopButton(
            1096,
            stringResource(R.string.photo_select_button_retake),
            R.drawable.photo_retake_ic, false,
        ) { onUiIntent(BodyUiIntent.PhotoRetake) }

        PhotoTopButton(
            1472,
            stringResource(R.string.photo_select_button_confirm),
            R.drawable.photo_check_ic, true,
        ) { onUiIntent(BodyUiIntent.PhotoConfirm) }

        // itemContent indexes photoPathList directly, so index must stay below itemCount; an empty
        // list gives an itemCount of 0.
        PhotoCarousel(
            count = uiState.photoPathList.size,
            index = uiState.photoIndex,
            onPrev = { onUiIntent(BodyUiIntent.PhotoPrev) },
            onNext = { onUiIntent(BodyUiIntent.PhotoNext) },
            item = { index, modifier ->
                PhotoFileCard(uiState.photoPathList[index], modifier)
            }
        )
    }
}
