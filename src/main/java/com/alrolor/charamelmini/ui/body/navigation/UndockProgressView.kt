/*
 * Draws a full-screen progress screen. UndockProgressView fixes the texts and animation, then
 * hands them to RobotProgressView, which stacks a background image, a title, a subtitle and a GIF.
 * A tap anywhere on the screen sends BodyUiIntent.NavigationPause.
 */
package com.alrolor.charamelmini.ui.body.navigation

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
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
import com.alrolor.charamelmini.ui.compose.CharamelGif
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.fpx

@Composable
fun UndockProgressView (
    onUiIntent: (BodyUiIntent) -> Unit
) {
    RobotProgressView(
        title = "충전기에서 분리하는 중입니다",
        subTitle = "잠시만 기다려 주세요",
        gifId = R.drawable.unplug_a_ic,
        onPause = { onUiIntent(BodyUiIntent.NavigationPause) }
    )
}

@Composable
fun RobotProgressView(
    title: String,
    subTitle: String,
    gifId: Int,
    onPause: () -> Unit
) {
    // The clickable covers the whole Box, so any tap, including one on the text or the GIF,
    // triggers onPause. Children are placed by absolute fpx offsets, so TopStart alignment only
    // sets their shared origin.
    Box(
        Modifier.fillMaxSize().clickable { onPause() },
        contentAlignment = Alignment.TopStart
    ) {
        // 배경
        Image(
            painter = painterResource(R.drawable.body_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // The title and subtitle share x = 10 and width = 1900. The subtitle starts at y = 357,
        // which is 24 units below the title's bottom edge at 233 + 100 = 333.
        CharamelText(
            text = title,
            fontSize = 80f,
            modifier = Modifier.fpx(x = 10, y = 233, width = 1900, height = 100),
            fontWeight = FontWeight.ExtraBold,
            color = CharamelTheme.Colors.textPrimary
        )
        CharamelText(
            text = subTitle,
            fontSize = 44f,
            modifier = Modifier.fpx(x = 10, y = 357, width = 1900, height = 66),
            color = CharamelTheme.Colors.textSecondary
        )
        // The 400-wide GIF at x = 760 ends at 1160, so its midpoint is 960. That matches the
        // midpoint of the 1900-wide text boxes, 10 + 950.
        CharamelGif(
            res = gifId,
            modifier = Modifier.fpx(x = 760, y = 447, width = 400, height = 400)
        )
    }
}
