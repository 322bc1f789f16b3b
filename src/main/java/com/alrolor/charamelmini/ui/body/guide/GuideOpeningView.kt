/*
 * Shows the waiting screen before the guide service starts: a stretched background image with a
 * headline, a notice to keep a safe distance from the robot, a countdown from waitingSec and an
 * animated icon over it. Each text and the icon are placed with fpx from fixed numbers, and every
 * text is centered in its area.
 */
package com.alrolor.charamelmini.ui.body.guide

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.compose.CharamelGif
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.fpx

@Composable
fun GuideOpeningView(
    uiState: BodyUiState.GuideOpening,
    onUiIntent: (BodyUiIntent) -> Unit,
) {
    // Box children draw in declaration order, so the background image listed first stays beneath
    // the texts and icon.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // FillBounds stretches the drawable to the box's exact size without keeping its aspect
        // ratio.
        Image(
            painter = painterResource(R.drawable.body_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )

        CharamelText(
            text = "잠시 후 안내 서비스를 시작합니다",
            fontSize = 80f,
            fontWeight = FontWeight.ExtraBold,
            modifier = Modifier.fpx(10, 192, 1900, 100),
            alignment = Alignment.Center,
        )
        CharamelText(
            text = "로봇이 움직일 수 있으니 안전거리를 유지해 주세요",
            color = CharamelTheme.Colors.textSecondary,
            fontSize = 44f,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.fpx(10, 317, 1900, 66),
            alignment = Alignment.Center,
        )
        // The count is shown as a plain number, e.g. waitingSec 5 gives "5", and changes when a
        // new state is passed in.
        CharamelText(
            text = uiState.waitingSec.toString(),
            color = CharamelTheme.Colors.accent,
            fontSize = 44f,
            modifier = Modifier.fpx(10, 407, 1900, 55),
            alignment = Alignment.Center,
        )
        CharamelGif(
            res = R.drawable.info_ic,
            modifier = Modifier.fpx(760, 486, 400, 400)
        )
    }
}
