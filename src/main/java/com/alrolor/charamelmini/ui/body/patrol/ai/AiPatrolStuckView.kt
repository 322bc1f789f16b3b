/*
 * Draws the full-screen alert shown when an AI patrol gets stuck: background, title, animated
 * siren and a retry button, each sized and placed through fpx with fixed numbers. Tapping the
 * button sends AiPatrolStuckRetry up through onUiIntent. The view keeps no state of its own and
 * reads only developerMode from its state.
 */
package com.alrolor.charamelmini.ui.body.patrol.ai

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
import androidx.compose.ui.text.style.TextAlign
import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.compose.CharamelGif
import com.alrolor.charamelmini.ui.compose.CharamelRoundButton
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.fpx

@Composable
fun AiPatrolStuckView(
    uiState: BodyUiState.AiPatrolStuck,
    onUiIntent: (BodyUiIntent) -> Unit,
) {
    // Box draws its children in order, so the background comes first and everything after it
    // appears on top.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The background is decorative, so it has no content description; FillBounds stretches it
        // over the whole screen without keeping its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.body_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        CharamelText(
            text = stringResource(id = R.string.ai_patrol_stuck_title),
            modifier = Modifier.fpx(96, 218, 1728, 100),
            color = CharamelTheme.Colors.textPrimary,
            fontSize = 80f,
            fontWeight = FontWeight.Black,
            alignment = Alignment.Center,
            textAlign = TextAlign.Center
        )

        CharamelGif(
            res = R.drawable.siren_ic,
            modifier = Modifier.fpx(760, 346, 400, 400)
        )

        // Every tap sends one AiPatrolStuckRetry intent, and nothing here blocks repeated taps
        // from sending it again.
        CharamelRoundButton(
            modifier = Modifier.fpx(784, 770, 352, 88),
            backgroundColor = CharamelTheme.Colors.accent,
            radius = 16f,
            onClick = {
                onUiIntent(BodyUiIntent.AiPatrolStuckRetry)
            }
        ) {
            CharamelText(
                text = "다시 시도",
                fontSize = 32f,
                color = CharamelTheme.Colors.white,
                alignment = Alignment.Center
            )
        }

        // This debug label is composed only when developerMode is true and shows a fixed string
        // that is not taken from resources.
        if (uiState.developerMode) {
            CharamelText(
                text = "NavigationStuck",
                modifier = Modifier.fpx(10, 878, 1900, 100),
                color = CharamelTheme.Colors.textSecondary,
                fontSize = 20f,
                alignment = Alignment.Center,
                textAlign = TextAlign.Center
            )
        }
    }
}
