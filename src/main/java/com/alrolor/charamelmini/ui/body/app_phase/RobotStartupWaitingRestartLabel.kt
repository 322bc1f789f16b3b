/*
 * Supplies a white, 32-size, regular-weight centred text for use inside a box's content.
 */
package com.alrolor.charamelmini.ui.body.app_phase

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.CharamelTheme

@Composable
fun BoxScope.RobotStartupWaitingRestartLabel() {
    // No modifier is passed, so centring in the enclosing box comes from alignment alone.
    CharamelText(
        text = "재시작",
        fontSize = 32.0f,
        color = CharamelTheme.Colors.white,
        alignment = Alignment.Center
    )
}
