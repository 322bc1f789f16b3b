/*
 * Builds the patrol opening screen from BodyUiState.PatrolOpening. It draws a full-size
 * background, then a title, a safety-distance notice, a countdown and an animated info image,
 * stacked top to bottom. The only value read from the state is waitingSec, so the countdown text
 * is the one part that changes as new states arrive.
 */
package com.alrolor.charamelmini.ui.body.patrol

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.compose.fpx
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.CharamelGif
import com.alrolor.charamelmini.ui.compose.CharamelTheme

/**
 * The countdown shows waitingSec through toString() with no formatting, so 5 renders as "5" and 0
 * renders as "0". The mapper also sends 0 for the AI Preparing phase, so that phase shows "0"
 * here.
 */
@Composable
fun PatrolOpeningView(
    uiState: BodyUiState.PatrolOpening,
    onUiIntent: (BodyUiIntent) -> Unit,
) {
    // Box draws its children in declaration order, so the background image comes first to sit
    // behind the texts and GIF. Each child sets its own fpx box rather than relying on
    // contentAlignment. The boxes do not overlap vertically: the title spans 192 to 292, the
    // notice 317 to 383, the countdown 407 to 462, and the GIF starts at 486. Any new element
    // needs its own free y range.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // 배경 이미지
        Image(
            painter = painterResource(id = R.drawable.body_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // 패트롤 안내
        CharamelText(
            text = stringResource(R.string.patrol_opening_title),
            fontSize = 80f,
            fontWeight = FontWeight.ExtraBold,
            alignment = Alignment.Center,
            modifier = Modifier.fpx(
                x = 10,
                y = 192,
                width = 1900,
                height = 100
            )
        )
        // 안전거리 확보 안내
        CharamelText(
            text = stringResource(R.string.common_safety_distance_notice),
            fontSize = 44.0f,
            fontWeight = FontWeight.Bold,
            color = CharamelTheme.Colors.textSecondary,
            alignment = Alignment.Center,
            modifier = Modifier.fpx(
                x = 10,
                y = 317,
                width = 1900,
                height = 66
            )
        )
        // 카운트다운
        CharamelText(
            text = uiState.waitingSec.toString(),
            fontSize = 44.0f,
            color = CharamelTheme.Colors.accent,
            alignment = Alignment.Center,
            modifier = Modifier.fpx(
                x = 10,
                y = 407,
                width = 1900,
                height = 55
            )
        )
        // 안내
        CharamelGif(
            res = R.drawable.info_gif,
            modifier = Modifier.fpx(
                x = 760,
                y = 486,
                width = 400,
                height = 400
            )
        )
    }
}
