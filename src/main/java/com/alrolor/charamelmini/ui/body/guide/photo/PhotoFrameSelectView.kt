/*
 * Renders the photo frame selection screen from a PhotoFrameSelect state and reports user actions
 * only as BodyUiIntent values, leaving frame changes and shooting to whoever handles the intents.
 * A full-screen layer holds the background, title, shoot button and a carousel over the state's
 * frame list, where each frame is drawn either as an image card from its file path or as a
 * placeholder card for the no-frame choice.
 */
package com.alrolor.charamelmini.ui.body.guide.photo

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.data.mode.PhotoFrame
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.fpxHToDp
import com.alrolor.charamelmini.ui.compose.fpxWToDp

@Composable
fun PhotoFrameSelectView(
    uiState: BodyUiState.PhotoFrameSelect,
    onUiIntent: (BodyUiIntent) -> Unit,
) {
    // Box stacks its children in declaration order, so the background is drawn first and sits
    // beneath the title, button and carousel.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        PhotoBackground()
        PhotoTitle(stringResource(R.string.photo_frame_select_title))
        PhotoTopButton(
            1472,
            text = stringResource(R.string.photo_frame_select_button_shoot),
            iconRes = R.drawable.photo_camera_ic,
            primary = true,
            flipX = true,
            onClick = { onUiIntent(BodyUiIntent.PhotoShoot) },
        )
        // The carousel gets only the list size and current index, so moving between frames happens
        // when the handler of PhotoPrev or PhotoNext produces a new state with another frameIndex.
        PhotoCarousel(
            count = uiState.frameList.size,
            index = uiState.frameIndex,
            onPrev = { onUiIntent(BodyUiIntent.PhotoPrev) },
            onNext = { onUiIntent(BodyUiIntent.PhotoNext) },
        ) { index, cardModifier ->
            when (val frame = uiState.frameList[index]) {
                is PhotoFrame.File -> PhotoContentCard(path = frame.path, modifier = cardModifier)
                is PhotoFrame.None -> PhotoNoFrameCard(modifier = cardModifier)
            }
        }
    }
}

@Composable
private fun PhotoNoFrameCard(modifier: Modifier) {
    // The caller's modifier comes first, so the size and placement set by the carousel are kept
    // and the grey rounded background fills that area.
    Column(
        modifier = modifier.background(Color(0xFFF2F2F2), RoundedCornerShape(24f.fpxWToDp())),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon has no content description because the label below carries the meaning, and it
        // uses the same tint as the label.
        Image(
            painter = painterResource(R.drawable.photo_camera_ic),
            contentDescription = null,
            modifier = Modifier.size(96.fpxWToDp(), 96.fpxHToDp()),
            colorFilter = ColorFilter.tint(CharamelTheme.Colors.textSecondary),
        )
        Spacer(modifier = Modifier.height(24.fpxHToDp()))
        CharamelText(
            text = stringResource(R.string.photo_frame_select_label_no_frame),
            fontSize = 44.0f,
            modifier = Modifier,
            fontWeight = FontWeight.Bold,
            color = CharamelTheme.Colors.textSecondary,
            alignment = Alignment.Center,
        )
    }
}
