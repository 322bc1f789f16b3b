/*
 * Renders the robot-startup phase: the shared startup contents with the version text, plus one
 * blinking status row for the robot connection. StartupCheckItem draws a colored dot with a label
 * to its right and can pulse the row's opacity.
 */
package com.alrolor.charamelmini.ui.body.app_phase

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.fpx

@Composable
internal fun RobotStartupView(uiState: BodyUiState.RobotStartup) {
    AppStartupContentsView(uiState.versionText)
    StartupCheckItem(text = "로봇 연결", x = 835, y = 405, color = CharamelTheme.Colors.positive, blinking = true)
}

@Composable
fun StartupCheckItem(text: String, x: Int, y: Int, color: androidx.compose.ui.graphics.Color, textColor: androidx.compose.ui.graphics.Color = CharamelTheme.Colors.textSecondary, blinking: Boolean = true) {
    // Transition and alpha labels include the text, so several items get distinct names in
    // animation tooling.
    val infiniteTransition = androidx.compose.animation.core.rememberInfiniteTransition("startup-check-$text")
    // Alpha fades from 1 to 0.25 over 1200 ms and back, a 2400 ms pulse; it keeps running when
    // blinking is false, but its value is then ignored.
    val statusAlpha by infiniteTransition.animateFloat(1f, 0.25f, infiniteRepeatable(tween(1200), RepeatMode.Reverse), "startup-check-alpha-$text")
    Box(
        modifier = Modifier.fpx(x, y, 250, 48).alpha(if (blinking) statusAlpha else 1f),
        contentAlignment = Alignment.TopStart,
    ) {
        // The 20-unit dot sits 14 units down in the 48-unit row, and the label starts at 40,
        // leaving a 20-unit gap.
        Box(Modifier.fpx(0, 14, 20, 20).background(color, CircleShape))
        CharamelText(
            text,
            28f,
            Modifier.fpx(40, 0, 210, 77),
            color = textColor,
            alignment = Alignment.CenterStart,
        )
    }
}
