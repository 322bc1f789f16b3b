/*
 * Shows the paused-navigation screen and turns its three button presses into body intents.
 * NavigationPauseView takes the waiting count from a NavigateError state and wires each button of
 * PauseView to one BodyUiIntent (wait, resume or end schedule). PauseView keeps no state of its
 * own and only calls back up through the lambdas it is given. isTouchPauseScreen is a separate
 * check that callers can use to decide whether this pause case applies.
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
import com.alrolor.charamelmini.domain.work.navigation.NavigationErrorReason
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.compose.CharamelGif
import com.alrolor.charamelmini.ui.compose.CharamelRoundButton
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.fpx

/**
 * Reads only waitingCount from the error state; the errorReason is not checked here, so any
 * NavigateError passed in renders the same pause layout.
 */
@Composable
fun NavigationPauseView(
    uiState: NavigationUiState.NavigateError,
    onUiIntent: (BodyUiIntent) -> Unit,
) {
    val waitingCount = uiState.waitingCount
    PauseView(
        waitingCount = waitingCount,
        onWait = {
            onUiIntent(BodyUiIntent.NavigationWait)
        },
        onResume = {
            onUiIntent(BodyUiIntent.NavigationResume)
        },
        onScheduleEnd = {
            onUiIntent(BodyUiIntent.NavigationScheduleEnd)
        },
    )
}

/**
 * True only when three things hold together: the state is NavigateError, its reason is Pause, and
 * touchPaused is false. Every other state or reason returns false.
 */
fun NavigationUiState?.isTouchPauseScreen(): Boolean {
    return this is NavigationUiState.NavigateError &&
        errorReason == NavigationErrorReason.Pause &&
        !touchPaused
}

/**
 * All positions are fixed pixel boxes given to fpx, laid out around x = 960. The title box runs 96
 * to 1824 (96 + 1728 / 2 = 960), and the gif box starts at 760 with width 400 (760 + 200 = 960).
 */
@Composable
fun PauseView(
    waitingCount: Int,
    onWait: () -> Unit,
    onResume: () -> Unit,
    onScheduleEnd: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // 배경 이미지
        Image(
            painter = painterResource(R.drawable.body_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        // 제목 텍스트
        CharamelText(
            text = stringResource(R.string.navigation_pause_title),
            fontSize = 80f,
            modifier = Modifier
                .fpx(96, 218, 1728, 100),
            fontWeight = FontWeight.Black,
            color = CharamelTheme.Colors.textPrimary,
            textAlign = TextAlign.Center,
            alignment = Alignment.Center
        )

        // gif
        CharamelGif(
            res = R.drawable.patrol_pause_gif,
            modifier = Modifier.fpx(x = 760, y = 346, width = 400, height = 400)
        )

        // 버튼 모양
        CharamelRoundButton(
            modifier = Modifier.fpx(x = 392, y = 770, width = 352, height = 88),
            backgroundColor = CharamelTheme.Colors.textSecondary,
            cornerRadius = 16f,
            onClick = onWait
        ) {
            CharamelText(
                text = stringResource(R.string.navigation_pause_button_wait),
                fontSize = 32f,
                color = CharamelTheme.Colors.white,
                alignment = Alignment.Center
            )
        }
        // The three buttons are 352 wide with 40 between them (392 + 352 + 40 = 784, 784 + 352 +
        // 40 = 1176). That puts this middle resume button's centre at 784 + 176 = 960.
        CharamelRoundButton(
            modifier = Modifier.fpx(x = 784, y = 770, width = 352, height = 88),
            backgroundColor = CharamelTheme.Colors.accent,
            cornerRadius = 16f,
            onClick = onResume
        ) {
            // waitingCount is passed as the format argument of the restart string, so the label
            // changes each time the count in the state changes.
            CharamelText(
                text = stringResource(R.string.navigation_pause_button_restart, waitingCount),
                fontSize = 32f,
                color = CharamelTheme.Colors.white,
                alignment = Alignment.Center
            )
        }
        // This button has the same colour as the wait button; only the accent colour sets the
        // resume button apart.
        CharamelRoundButton(
            modifier = Modifier.fpx(x = 1176, y = 770, width = 352, height = 88),
            backgroundColor = CharamelTheme.Colors.textSecondary,
            cornerRadius = 16f,
            onClick = onScheduleEnd
        ) {
            CharamelText(
                text = stringResource(R.string.navigation_pause_button_schedule_end),
                fontSize = 32f,
                color = CharamelTheme.Colors.white,
                alignment = Alignment.Center
            )
        }
    }
}
