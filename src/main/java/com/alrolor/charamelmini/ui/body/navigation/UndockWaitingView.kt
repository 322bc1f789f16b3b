/*
 * Renders a full-screen waiting screen for the UndockWaiting navigation state, with restart and
 * cancel buttons that send navigation intents upward. UndockWaitingView maps that state onto
 * RobotWaitingView, which draws a background, title, animated image, two buttons and an optional
 * error line. A countdown from remainingSec is appended to whichever button label matches the
 * state's failureAction.
 */
package com.alrolor.charamelmini.ui.body.navigation

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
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
fun UndockWaitingView(
    uiState: NavigationUiState.UndockWaiting,
    onUiIntent: (BodyUiIntent) -> Unit
) {
    val content = "충전기에서 분리하는 중 대기합니다"

    val infoIc = R.drawable.info_ic
    // Keying remember on onUiIntent reuses the same lambda across recompositions, so the buttons
    // get a stable onClick. A new onUiIntent produces a new lambda.
    val restart = remember(onUiIntent) {
        { onUiIntent(BodyUiIntent.NavigationRestart) }
    }
    val cancel = remember(onUiIntent) {
        { onUiIntent(BodyUiIntent.NavigationCancel) }
    }
    // The error reason is passed as its toString() text and appears only when developerMode is
    // true.
    RobotWaitingView(
        title = content,
        gifId = infoIc,
        onRestart = restart,
        onCancel = cancel,
        developerMode = uiState.developerMode,
        errorMsg = uiState.undockErrorReason.toString(),
        remainingSec = uiState.remainingSec,
        waitingTimeoutAction = uiState.failureAction,
    )
}

/**
 * Example of label: with remainingSec 5 and waitingTimeoutAction Restart, the restart button reads
 * "재시작 (5)" and the cancel button stays plain. If either value is null, both labels stay plain.
 */
@Composable
fun RobotWaitingView(
    title: String,
    @DrawableRes gifId: Int,
    onRestart: () -> Unit,
    onCancel: () -> Unit,
    developerMode: Boolean,
    errorMsg: String,
    remainingSec: Int? = null,
    waitingTimeoutAction: WaitingTimeoutAction? = null,
) {
    // The countdown shows on the button whose action runs when it reaches zero.
    fun label(text: String, action: WaitingTimeoutAction): String =
        if (remainingSec != null && waitingTimeoutAction == action) "$text (${remainingSec})" else text

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {

        // As the first child of the Box, the image is drawn beneath everything else. FillBounds
        // stretches it to the full size without keeping its aspect ratio.
        Image(  painter = painterResource(R.drawable.body_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )

        CharamelText(
            text = title,
            fontSize = 80f,
            modifier = Modifier.fpx(10,222,1900,100),
            fontWeight = FontWeight.ExtraBold,
            color = CharamelTheme.Colors.textPrimary,
            textAlign = TextAlign.Center,
            alignment = Alignment.Center
        )

        CharamelGif(
            modifier = Modifier.fpx(760,346,400,400),
            res = gifId
        )


        // Both buttons share the same vertical position and size. The restart button uses the
        // accent colour, and the cancel button uses the secondary text colour.
        CharamelRoundButton(
            modifier = Modifier.fpx(588, 770, 352, 88),
            color = CharamelTheme.Colors.accent,
            radius = 16f,
            onClick = onRestart
        ) {
            CharamelText(
                text = label("재시작", WaitingTimeoutAction.Restart),
                modifier = Modifier,
                fontSize = 30f,
                color = CharamelTheme.Colors.textPrimary,
            )
        }

        CharamelRoundButton(
            modifier = Modifier.fpx(980, 770, 352, 88),
            color = CharamelTheme.Colors.textSecondary,
            radius = 16f,
            onClick = onCancel
        ) {
            CharamelText(
                text = label("취소", WaitingTimeoutAction.Cancel),
                fontSize = 30f,
                color = CharamelTheme.Colors.textPrimary,
            )
        }

        // When developerMode is false, the error text is not composed at all, so that area stays
        // empty.
        if (developerMode) {
            CharamelText(
                text = errorMsg,
                fontSize = 20f,
                modifier = Modifier.fpx(10, 878, 1900, 100),
                color = CharamelTheme.Colors.textSecondary,
                textAlign = TextAlign.Center,
                alignment = Alignment.Center,
            )
        }

    }
}
