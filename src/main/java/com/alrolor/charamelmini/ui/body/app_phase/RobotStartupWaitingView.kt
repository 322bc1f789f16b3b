/*
 * Shows the screen shown while waiting for robot initialization: a stretched background, a fixed
 * heading, the UI state's error message beneath it and a restart button. The view holds no state,
 * and pressing the button only invokes the caller's onRestart.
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

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.compose.CharamelRoundButton
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.fpx

@Composable
internal fun RobotStartupWaitingView(uiState: BodyUiState.RobotStartupWaiting, onRestart: () -> Unit) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // FillBounds stretches the drawable over the whole box regardless of aspect ratio, and the
        // null content description leaves it out of accessibility.
        Image(painterResource(R.drawable.body_bg), null, Modifier.fillMaxSize(), contentScale = ContentScale.FillBounds)
        CharamelText("로봇 초기화를 대기 중입니다", 64f, Modifier.fpx(360, 233, 1200, 78), alignment = Alignment.Center)
        // errorMsg appears as given, in the secondary text color, centered in a 128-unit-tall box.
        CharamelText(uiState.errorMsg, 20f, Modifier.fpx(360, 357, 1200, 128), color = CharamelTheme.Colors.textSecondary, alignment = Alignment.Center)
        CharamelRoundButton(Modifier.fpx(808, 662, 303, 76), CharamelTheme.Colors.accent, 16f,
            onClick = onRestart,
            content = { RobotStartupWaitingRestartLabel() })
    }
}
