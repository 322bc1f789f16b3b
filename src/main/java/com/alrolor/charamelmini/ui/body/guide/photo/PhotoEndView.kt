/*
 * Draws the closing screen of the photo flow as one full-size box. It shows the shared background,
 * a bold centred title and two cards side by side. The cards do not act on their own. Each click
 * sends a BodyUiIntent through onUiIntent, so the caller decides what happens next.
 */
package com.alrolor.charamelmini.ui.body.guide.photo

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.fpx

/**
 * Keeps no state; every click goes out through onUiIntent.
 */
@Composable
internal fun PhotoEndView(
    onUiIntent: (BodyUiIntent) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Box draws its children in order, so the background goes first and sits beneath the title
        // and cards.
        PhotoBackground()

        // The title spans x 96 to 1824 (96 plus 1728). Its text is centred inside that span.
        CharamelText(
            text = stringResource(R.string.photo_end_title),
            fontSize = 72f,
            modifier = Modifier.fpx(96, 250, 1728, 96),
            fontWeight = FontWeight.Bold,
            color = CharamelTheme.Colors.textPrimary,
            alignment = Alignment.Center
        )

        // Both cards share y 374. Their x values of 470 and 994 put them 524 apart. This left card
        // sends PhotoAnother.
        PhotoCard(
            x = 470,
            y = 374,
            iconRes = R.drawable.photo_retake_ic,
            text = stringResource(R.string.photo_end_button_another),
            onClick = { onUiIntent(BodyUiIntent.PhotoAnother) }
        )

        // The right card sends PhotoHome. Its icon and label are the only other ways it differs
        // from the left card.
        PhotoCard(
            x = 994,
            y = 374,
            iconRes = R.drawable.photo_home_ic,
            text = stringResource(R.string.photo_end_button_home),
            onClick = { onUiIntent(BodyUiIntent.PhotoHome) }
        )
    }
}
