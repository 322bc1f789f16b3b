/*
 * Draws a full-screen notice with a message naming the destination, an animated icon and two
 * buttons. Each button only sends a BodyUiIntent through onUiIntent. The view keeps no state of
 * its own, so whatever handles the intent decides what happens next. All elements sit at fixed fpx
 * coordinates inside one Box.
 */
package com.alrolor.charamelmini.ui.body.navigation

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
fun NavigateNoticeView(
    uiState: NavigationUiState.NavigateNotice,
    onUiIntent: (BodyUiIntent) -> Unit
) {
    // Box stacks its children in declaration order, so the background image drawn first lies
    // beneath every later element.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // FillBounds stretches the background to the whole box and ignores its aspect ratio. It is
        // decorative, so it has no content description.
        Image(
            painterResource(R.drawable.body_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // The message resource is formatted with the destination's display name as its argument.
        CharamelText(
            modifier = Modifier.fpx(10, 222, 1900, 100),
            text = stringResource(R.string.navigate_notice_message, uiState.poiName),
            fontSize = 80f,
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Center,
            color = CharamelTheme.Colors.textPrimary,
            alignment = Alignment.Center
        )
        CharamelGif(
            modifier = Modifier.fpx(760, 346, 400, 400),
            res = R.drawable.siren_ic
        )
        // The depart button's label includes the waiting count. Tapping it reports the notice as
        // completed.
        CharamelRoundButton(
            modifier = Modifier.fpx(588, 770, 352, 88),
            radius = 16f,
            color = CharamelTheme.Colors.accent,
            onClick = {
                onUiIntent(BodyUiIntent.NavigationNoticeCompleted)
            }
        ) {
            CharamelText(
                text = stringResource(R.string.common_depart_with_count, uiState.waitingCount),
                fontSize = 32f,
                color = CharamelTheme.Colors.white,
                alignment = Alignment.Center
            )
        }
        // Close sends NavigationCancel rather than the completed intent, so the handler can tell
        // dismissing apart from departing.
        CharamelRoundButton(
            modifier = Modifier.fpx(980, 770, 352, 88),
            radius = 16f,
            color = CharamelTheme.Colors.textSecondary,
            onClick = {
                onUiIntent(BodyUiIntent.NavigationCancel)
            }
        ) {
            CharamelText(
                text = stringResource(R.string.common_close),
                fontSize = 32f,
                color = CharamelTheme.Colors.white,
                alignment = Alignment.Center
            )
        }
    }
}
