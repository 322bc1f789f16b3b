/*
 * Shows the screen for a failed robot startup and lets the user choose between retrying and
 * waiting. It layers a stretched background, a bold error heading, an animated siren image and two
 * buttons in one Box; the Retry button calls onRetry and the Wait button calls onWait. Whichever
 * button matches uiState.defaultAction shows uiState.waitingCount in its label. When developerMode
 * is set, the raw errorMsg is drawn as well.
 */
package com.alrolor.charamelmini.ui.body.app_phase

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.domain.app_phase.robot_startup.RobotStartupState
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.compose.CharamelGif
import com.alrolor.charamelmini.ui.compose.CharamelRoundButton
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.fpx

@Composable
fun RobotStartupFailedView(
    uiState: BodyUiState.RobotStartupFailed,
    onRetry: () -> Unit,
    onWait: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        val imageBg = painterResource(R.drawable.body_bg)
        // FillBounds stretches the image to the Box size regardless of its aspect ratio, and the
        // null contentDescription keeps it out of accessibility output.
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = imageBg,
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
        )

        CharamelText(
            modifier = Modifier
                .fpx(left = 10, top = 222, width = 1900, height = 100),
            text = "초기화 과정 중 오류가 발생했습니다",
            fontSize = 80f,
            fontWeight = FontWeight.ExtraBold,
            alignment = Alignment.Center,
        )

        CharamelGif(
            modifier = Modifier
                .fpx(left = 760, top = 346, width = 400, height = 400),
            res = R.drawable.siren_ic,
        )

        // The two 352-wide buttons span 588 to 940 and 980 to 1332, leaving a 40 gap centered on
        // 960. That is also the center of the heading (10 + 1900/2) and of the siren (760 +
        // 400/2).
        CharamelRoundButton(
            modifier = Modifier
                .fpx(left = 588, top = 770, width = 352, height = 88),
            backgroundColor = CharamelTheme.Colors.accent,
            cornerRadius = 16f,
            onClick = onRetry,
        ) {
            // With defaultAction Retry and waitingCount 5, this label reads "다시 시도 (5)" while the
            // Wait button stays plain; any other defaultAction leaves this label without the
            // count.
            val retryButtonName = if (uiState.defaultAction == RobotStartupState.Action.Retry) "다시 시도 (${uiState.waitingCount})" else "다시 시도"
            CharamelText(
                text = retryButtonName,
                fontSize = 32f,
                color = CharamelTheme.Colors.white,
                alignment = Alignment.Center,
            )
        }
        CharamelRoundButton(
            modifier = Modifier
                .fpx(left = 980, top = 770, width = 352, height = 88),
            backgroundColor = CharamelTheme.Colors.textSecondary,
            cornerRadius = 16f,
            onClick = onWait,
        ) {
            val waitButtonName = if (uiState.defaultAction == RobotStartupState.Action.Wait) "대기 (${uiState.waitingCount})" else "대기"
            CharamelText(
                text = waitButtonName,
                fontSize = 32f,
                color = CharamelTheme.Colors.white,
                alignment = Alignment.Center,
            )
        }

        // Because it is declared last, this text box, spanning 762 to 890, is layered above both
        // buttons, which span 770 to 858.
        if (uiState.developerMode) {
            CharamelText(
                modifier = Modifier
                    .fpx(left = 360, top = 762, width = 1200, height = 128),
                text = uiState.errorMsg,
                fontSize = 20f,
                color = CharamelTheme.Colors.textSecondary,
                textAlign = TextAlign.Center,
                alignment = Alignment.Center,
            )
        }
    }
}
