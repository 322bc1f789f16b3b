/*
 * Draws the rest-waiting screen as layers in one full-size box: background, title, subtitle, a
 * GIF, an optional charge button and an optional schedule footer. The OnCharging state shifts the
 * second fpx argument of the title, subtitle and GIF (233 instead of 192, 357 instead of 317, 447
 * instead of 350). It also swaps in the charging message and the battery GIF. The view keeps no
 * state of its own; a tap is only reported upward as a BodyUiIntent.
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
import com.alrolor.charamelmini.domain.app_phase.operating.mode.rest.WaitingState
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.compose.CharamelGif
import com.alrolor.charamelmini.ui.compose.CharamelRoundButton
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.fpx

@Composable
fun RestWaitingView(
    uiState: BodyUiState.RestWaiting,
    onUiIntent: (BodyUiIntent) -> Unit
) {
    // Any waiting state other than OnCharging gets the non-charging layout. In that layout the
    // subtitle text is an empty string but still occupies its slot. The button below checks for
    // OffCharging separately.
    val isCharging = uiState.waitingState is WaitingState.OnCharging

    // Children are drawn in order, so the background goes first and every later element sits on
    // top of it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // 1. background
        Image(
            painter = painterResource(id = R.drawable.body_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        // 2. Title text
        CharamelText(
            text = stringResource(uiState.titleRes),
            fontSize = 80f,
            modifier = Modifier.fpx(10, if (isCharging) 233 else 192, 1900, 100),
            fontWeight = FontWeight.ExtraBold,
            alignment = Alignment.Center
        )

        // 3. Subtitle Text
        CharamelText(
            text = if (isCharging) stringResource(id = R.string.charging_message) else "",
            fontSize = 44f,
            modifier = Modifier.fpx(10, if (isCharging) 357 else 317, 1900, 66),
            fontWeight = FontWeight.Bold,
            color = CharamelTheme.Colors.textSecondary,
            alignment = Alignment.Center
        )

        // 4. Battery GIF Position
        CharamelGif(
            res = if (isCharging) R.drawable.battery_charging_gif else R.drawable.info_gif,
            modifier = Modifier.fpx(760, if (isCharging) 447 else 350, 400, 400),
        )

        // 5. Charge Now Button (Conditional)
        if (uiState.waitingState is WaitingState.OffCharging) {
            // The click only sends RestWaitingStartCharge; the state change is left to whoever
            // handles the intent.
            CharamelRoundButton(
                modifier = Modifier.fpx(784, 770, 352, 88),
                backgroundColor = CharamelTheme.Colors.accent,
                cornerRadius = 16f,
                onClick = { onUiIntent(BodyUiIntent.RestWaitingStartCharge) }
            ) {
                // Inside the OffCharging check, waitingState is smart-cast, which is what makes
                // waitingSec readable as the string's format argument.
                CharamelText(
                    text = stringResource(
                        id = R.string.rest_waiting_button_charge_now,
                        uiState.waitingState.waitingSec
                    ),
                    fontSize = 32f,
                    color = CharamelTheme.Colors.white,
                    alignment = Alignment.Center
                )
            }
        }

        // 6. next schedule text
        uiState.nextScheduleText?.let {
            // The footer is shown only when the mapper found an upcoming start within its
            // eight-day scan; otherwise it is left out entirely.
            RestNextScheduleFooter(nextScheduleText = it)
        }
    }
}
