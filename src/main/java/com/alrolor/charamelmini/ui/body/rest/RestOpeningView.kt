/*
 * Draws the low-power opening screen inside one top-start Box. Every child is placed by absolute
 * fpx coordinates and drawn in the order it is declared, so the background image sits beneath
 * everything else. From the top, the vertical spans are: title 192–292, message 317–383, countdown
 * 407–462, GIF 486–886, then the optional footer from 900. Any change to a height or top must keep
 * these spans from overlapping.
 */
package com.alrolor.charamelmini.ui.body.rest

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
import com.alrolor.charamelmini.ui.compose.CharamelGif
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.fpx

@Composable
internal fun RestOpeningView(
    uiState: BodyUiState.RestOpening,
    onUiIntent: (BodyUiIntent) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // FillBounds stretches the image to the Box and ignores its aspect ratio. The null content
        // description leaves it out of accessibility output.
        Image(
            painter = painterResource(R.drawable.body_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        CharamelText(
            text = stringResource(uiState.titleRes),
            fontSize = 80f,
            modifier = Modifier.fpx(
                x = 10,
                width = 1900,
                y = 192,
                height = 100
            ),
            fontWeight = FontWeight.ExtraBold,
            alignment = Alignment.Center
        )
        CharamelText(
            text = stringResource(uiState.messageRes),
            fontSize = 44f,
            modifier = Modifier.fpx(
                x = 10,
                width = 1900,
                y = 317,
                height = 66
            ),
            fontWeight = FontWeight.Bold,
            color = CharamelTheme.Colors.textSecondary,
            alignment = Alignment.Center
        )
        // The seconds are shown as a bare number with no unit. The text changes only when a new
        // uiState with a different waitingSec arrives.
        CharamelText(
            text = uiState.waitingSec.toString(),
            fontSize = 44f,
            modifier = Modifier.fpx(
                x = 10,
                width = 1900,
                y = 407,
                height = 55
            ),
            color = CharamelTheme.Colors.accent,
            alignment = Alignment.Center
        )

        // The GIF is centered horizontally: 760 + 400 / 2 = 960, the same midpoint as the text
        // spans (10 + 1900 / 2 = 960).
        CharamelGif(
            res = R.drawable.info_gif,
            modifier = Modifier.fpx(
                x = 760,
                width = 400,
                y = 486,
                height = 400
            )
        )

        // The footer begins at 900, just below the GIF's bottom edge at 486 + 400 = 886.
        uiState.nextScheduleText?.let {
            RestNextScheduleFooter(nextScheduleText = it)
        }
    }
}
