/*
 * Draws a full-screen charge notice with a background, a centred message, an animated siren and
 * two buttons, each placed at fixed coordinates. The depart button shows the state's waiting count
 * and sends NavigationNoticeCompleted, and the cancel button sends NavigationCancel. The view
 * holds no state and only reports intents to its caller.
 */
package com.alrolor.charamelmini.ui.body.charge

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
import com.alrolor.charamelmini.ui.compose.CharamelGif
import com.alrolor.charamelmini.ui.compose.CharamelRoundButton
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.fpx

@Composable
fun ChargeNoticeView(
    uiState: ChargeUiState.ChargeNotice,
    onUiIntent: (BodyUiIntent) -> Unit,
) {
    // Box layers its children in declaration order.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // It is drawn first so it stays behind everything else, and FillBounds stretches it to the
        // box without keeping the aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.body_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
        // The 1900-wide slot starts at x 10 and spans nearly the full width, so centre alignment
        // centres the message on the screen.
        CharamelText(
            text = stringResource(id = R.string.charge_notice_message),
            fontSize = 80f,
            fontWeight = FontWeight.ExtraBold,
            color = CharamelTheme.Colors.textPrimary,
            textAlign = TextAlign.Center,
            modifier = Modifier.fpx(x = 10, y = 222, width = 1900, height = 100),
            alignment = Alignment.Center
        )
        // Starting at x 760 with width 400, it ends at 1160, which centres the siren on x 960.
        CharamelGif(
            modifier = Modifier.fpx(x = 760, y = 346, width = 400, height = 400),
            res = R.drawable.siren_ic,
        )
        // This button spans x 588 to 940 and the cancel button spans 980 to 1332, leaving a 40 gap
        // and centring the pair on x 960.
        CharamelRoundButton(
            modifier = Modifier.fpx(x = 588, y =  770, width =  352, height = 88),
            backgroundColor = CharamelTheme.Colors.accent,
            cornerRadius = 16f,
            onClick = { onUiIntent(BodyUiIntent.NavigationNoticeCompleted) }
        )  {
            // The waiting count fills the depart label's format argument.
            CharamelText(
                text = stringResource(R.string.common_depart_with_count, uiState.waitingCount),
                fontSize = 32f,
                color = CharamelTheme.Colors.white,
                alignment = Alignment.Center,
            )
        }
        CharamelRoundButton(
            modifier = Modifier.fpx(x = 980, y =  770, width =  352, height = 88),
            backgroundColor = CharamelTheme.Colors.textSecondary,
            cornerRadius = 16f,
            onClick = { onUiIntent(BodyUiIntent.NavigationCancel) }
        ) {
            CharamelText(
                text = stringResource(R.string.common_cancel),
                fontSize = 32f,
                color = CharamelTheme.Colors.white,
                alignment = Alignment.Center,
            )
        }
    }
}
