/*
 * Draws the screen shown when a docent has arrived: a name title, a message, and two rounded
 * buttons that send Next or Home intents back through onUiIntent. The view holds no state of its
 * own. All text, including the optional countdown lines, comes from the
 * BodyUiState.DocentArrivedWaiting passed in, and each countdown line is drawn only when its
 * string is non-null. A separate helper formats a second count as m:ss text. Every element is
 * placed by fpx at absolute pixel offsets, so elements are positioned by their numbers rather than
 * by layout flow.
 */
package com.alrolor.charamelmini.ui.body.guide.docent

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.compose.CharamelRoundButton
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.fpx

@Composable
fun DocentArrivedWaitingView(
    uiState: BodyUiState.DocentArrivedWaiting,
    onUiIntent: (BodyUiIntent) -> Unit
) {
    // Box children are drawn in call order, so the full-size background image is drawn first and
    // every later element paints over it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        //region Title
        Image(
            painter = painterResource(id = R.drawable.body_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // The title and the message share startX 240 and widthPx 1440, so both are centred within
        // the same horizontal band.
        CharamelText(
            text = uiState.nextDocentName,
            fontSize = 64f,
            modifier = Modifier.fpx(240, 200, 1440, 100),
            fontWeight = FontWeight.Bold,
            color = CharamelTheme.Colors.textPrimary,
            alignment = Alignment.Center
        )
        //endregion

        //region Body
        CharamelText(
            text = stringResource(id = R.string.docent_arrived_waiting_message),
            fontSize = 40f,
            modifier = Modifier.fpx(240, 324, 1440, 66),
            color = CharamelTheme.Colors.textSecondary,
            alignment = Alignment.Center
        )
        //endregion

        //region Buttons
        CharamelRoundButton(
            modifier = Modifier.fpx(468, 416, 480, 456),
            backgroundColor = Color(0xfffff4f4),
            radius = 96f,
            onClick = { onUiIntent(BodyUiIntent.DocentArrivedWaitingNext) },
            contentAlignment = Alignment.TopStart
        ) {
            // Offsets here are relative to the button's top-left corner. The 180px circle at
            // (138,94) and the 116px icon at (170,126) share a centre at (228,184), because 138+90
            // = 170+58 = 228 and 94+90 = 126+58 = 184.
            Box(
                modifier = Modifier.fpx(138, 94, 180, 180)
                    .background(
                        color = Color(0xffffe9d6),
                        shape = CircleShape
                    )
            )
            Image(
                painter = painterResource(id = R.drawable.home_next),
                contentDescription = null,
                modifier = Modifier.fpx(170, 126, 116, 116)
            )
            CharamelText(
                text = stringResource(id = R.string.docent_arrived_waiting_button_next),
                fontSize = 36f,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.fpx(48, 296, 364, 60),
                color = CharamelTheme.Colors.textPrimary,
                alignment = Alignment.Center
            )
            // The next-countdown text sits at startY 360, just below the label that ends at 296+60
            // = 356. When nextCountdown is null, nothing is drawn and the label stands alone.
            uiState.nextCountdown?.let { countdown ->
                CharamelText(
                    text = countdown,
                    fontSize = 36f,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.fpx(48, 360, 364, 60),
                    color = CharamelTheme.Colors.textPrimary,
                    alignment = Alignment.Center
                )
            }
        }
        // The Home button matches the Next button's size, colour and corner radius. It starts at
        // 992, leaving a 44px gap after Next ends at 468+480 = 948, and it holds only a label.
        CharamelRoundButton(
            modifier = Modifier.fpx(992, 416, 480, 456),
            backgroundColor = Color(0xfffff4f4),
            radius = 96f,
            onClick = { onUiIntent(BodyUiIntent.DocentArrivedWaitingHome) },
            contentAlignment = Alignment.TopStart
        ) {
            CharamelText(
                text = stringResource(id = R.string.docent_arrived_waiting_button_home),
                fontSize = 36f,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.fpx(48, 312, 364, 72),
                color = CharamelTheme.Colors.textPrimary,
                alignment = Alignment.Center
            )
        }
        //endregion

        uiState.standbyCountdown?.let { countdown ->
            CharamelText(
                text = countdown,
                fontSize = 40f,
                modifier = Modifier.fpx(240, 930, 1440, 64),
                fontWeight = FontWeight.Bold,
                color = CharamelTheme.Colors.textPrimary,
                alignment = Alignment.Center
            )
        }
    }
}

// Formats the remaining seconds as m:ss.
fun docentCountdownText(remainingSec: Int): String {
    // Integer division and remainder split the count, so 125 gives 2 and 5, shown as 2:05. Minutes
    // are not rolled into hours, so 3725 becomes 62:05.
    val minutes = remainingSec / 60
    val seconds = remainingSec % 60
    return "%d:%02d".format(minutes, seconds)
}
