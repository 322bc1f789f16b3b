/*
 * Shows a full-screen error view for a failed undock, with retry, wait and cancel buttons.
 * UndockErrorView copies the UndockError state into the generic RobotErrorView and turns each
 * button press into a BodyUiIntent sent through onUiIntent. RobotErrorView holds no state of its
 * own, so the countdown and attempt values change only when a new uiState arrives. Developer mode
 * adds an attempt counter to the title and shows the raw error reason below the buttons.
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.compose.CharamelGif
import com.alrolor.charamelmini.ui.compose.CharamelRoundButton
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.fpx
import com.alrolor.charamelmini.ui.compose.fpxToSp

/**
 * Only maps state fields to parameters; the three callbacks just forward fixed intents and never
 * read uiState.
 */
@Composable
fun UndockErrorView(
    uiState: NavigationUiState.UndockError,
    onUiIntent: (BodyUiIntent) -> Unit
) {
    RobotErrorView(
        title = "충전기에서 분리하는 중 오류가 발생했습니다",
        gifId = R.drawable.siren_ic,
        waitingCountSec = uiState.waitingCount,
        onRetry = { onUiIntent (BodyUiIntent.NavigationRetry) },
        onWait = { onUiIntent (BodyUiIntent.NavigationWait) },
        onCancel = { onUiIntent (BodyUiIntent.NavigationCancel) },
        timeoutAction = uiState.timeoutAction,
        developerMode = uiState.developerMode,
        attempt = uiState.attempt,
        attemptMax = uiState.attemptMax,
        errorMsg = uiState.errorReason.toString(),
    )
}

/**
 * Every value comes from parameters, so other error screens can reuse this layout with a different
 * title and gif.
 */
@Composable
fun RobotErrorView(
    title: String,
    gifId: Int,
    waitingCountSec: Int,
    onRetry: () -> Unit,
    onWait: () -> Unit,
    onCancel: () -> Unit,
    timeoutAction: Action,
    developerMode: Boolean,
    attempt: Int,
    attemptMax: Int,
    errorMsg: String,
) {
    // Children are drawn in order inside this box, so the background image comes first and
    // everything placed with fpx paints over it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        /** 배경 **/
        Image(
            painter = painterResource(id = R.drawable.body_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        // In developer mode the title gains an attempt suffix; with attempt = 2 and attemptMax = 3
        // it reads "title (2/3)".
        if(developerMode) {
            val reason = buildAnnotatedString {
                append(title)
                // The separating space is added before withStyle, so it keeps the title's style
                // and not the smaller span's.
                append(" ")
                // Only the counter gets this span: secondary color, normal weight and size 40,
                // against the title's 80 and ExtraBold.
                withStyle(
                    SpanStyle(
                        color = CharamelTheme.Colors.textSecondary,
                        fontSize = 40f.fpxToSp(),
                        fontWeight = FontWeight.Normal
                    )
                ) {
                    append("(${attempt}/${attemptMax})")
                }
            }

            /** 오류안내 - 재시도 표시 포함해서 **/
            CharamelText(
                text = reason,
                fontSize = 80f,
                modifier = Modifier.fpx(10, 222, 1900, 100),
                fontWeight = FontWeight.ExtraBold,
                color = CharamelTheme.Colors.textPrimary,
                textAlign = TextAlign.Center,
                alignment = Alignment.Center
            )
        } else {
            /** 오류안내 **/
            CharamelText(
                text = title,
                fontSize = 80f,
                modifier = Modifier.fpx(10, 222, 1900, 100),
                fontWeight = FontWeight.ExtraBold,
                color = CharamelTheme.Colors.textPrimary,
                textAlign = TextAlign.Center,
                alignment = Alignment.Center
            )
        }

        /** 싸이렌 GIF **/
        CharamelGif(
            res = gifId,
            modifier = Modifier.fpx(760, 346, 400, 400)
        )

        /** 버튼 **/
        CharamelRoundButton(
            modifier = Modifier.fpx(784, 770, 352, 88),
            backgroundColor = CharamelTheme.Colors.accent,
            radius = 16f,
            onClick = onRetry,
            content = {
                CharamelText(
                    if(timeoutAction == Action.Retry) "다시 시도 (${waitingCountSec})" else "다시 시도",
                    32f,
                    alignment = Alignment.Center,
                    color = CharamelTheme.Colors.white)
            }
        )

        // The x offsets 392, 784 and 1176 with width 352 leave 40 between buttons, so from left to
        // right the order is Wait, Retry, Cancel, which differs from the order in this code.
        CharamelRoundButton(
            modifier = Modifier.fpx(392, 770, 352, 88),
            backgroundColor = CharamelTheme.Colors.textSecondary,
            radius = 16f,
            onClick = onWait,
            content = {
                CharamelText(
                    if(timeoutAction == Action.Wait)  "대기 (${waitingCountSec})" else "대기",
                    32f,
                    alignment = Alignment.Center,
                    color = CharamelTheme.Colors.white)
            }
        )

        // Only the button whose Action equals timeoutAction shows the countdown; with Cancel and
        // waitingCountSec = 5, only this label gets "(5)" and the other two stay plain.
        CharamelRoundButton(
            modifier = Modifier.fpx(1176, 770, 352, 88),
            backgroundColor = CharamelTheme.Colors.textSecondary,
            radius = 16f,
            onClick = onCancel,
            content = {
                CharamelText(
                    if(timeoutAction == Action.Cancel) "취소 (${waitingCountSec})" else "취소",
                    32f,
                    alignment = Alignment.Center,
                    color = CharamelTheme.Colors.white)
            }
        )

        // The raw error text appears only in developer mode, at y 878, just below the buttons,
        // which end at 770 + 88 = 858.
        if (developerMode) {
            CharamelText(
                text = errorMsg,
                fontSize = 20f,
                color = CharamelTheme.Colors.textSecondary,
                alignment = Alignment.Center,
                textAlign = TextAlign.Center,
                modifier = Modifier.fpx(10,878,1900,100)
            )
        }
    }
}
