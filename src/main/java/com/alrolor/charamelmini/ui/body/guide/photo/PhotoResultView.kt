/*
 * Renders the photo result screen: a full-size box stacks a background, a title, one or two top
 * buttons and a card showing the photo at photoPath. Each button tap only forwards a BodyUiIntent
 * to onUiIntent, and the caller's new state decides what is shown next.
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
import com.alrolor.charamelmini.ui.compose.fpx

@Composable
fun PhotoResultView(
    uiState: BodyUiState.PhotoResult,
    onUiIntent: (BodyUiIntent) -> Unit
) {
    // Box draws its children in order, so the background is listed first and everything after it
    // draws on top.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        PhotoBackground()

        PhotoTitle(stringResource(R.string.photo_result_title))

        // 재촬영 버튼
        PhotoTopButton(
            if (uiState.isWithVisible) 1096 else 1472,
            stringResource(R.string.photo_result_button_retake),
            R.drawable.photo_retake_ic,
            primary = false,
            onClick = { onUiIntent(BodyUiIntent.PhotoRetake) },
        )

        // 같이 찍기 버튼
        if (uiState.isWithVisible) {
            // With isWithVisible true, retake gets 1096 and this button gets 1472. Otherwise
            // retake alone moves to 1472, so the two never share a value.
            PhotoTopButton(
                1472,
                stringResource(R.string.photo_result_button_with),
                R.drawable.photo_camera_ic,
                primary = true,
                onClick = { onUiIntent(BodyUiIntent.PhotoWith) },
            )
        }

        // 촬영한 사진 박스
        PhotoFileCard(
            path = uiState.photoPath,
            modifier = Modifier.fpx(400, 300, 1120, 630)
        )
    }
}
