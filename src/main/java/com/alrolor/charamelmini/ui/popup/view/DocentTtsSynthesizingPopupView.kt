/*
 * Shows a white rounded waiting card with a message and a spinner while the docent's speech is
 * synthesized. It takes no callbacks, so nothing in it can close it; whoever shows it must also
 * remove it.
 */
package com.alrolor.charamelmini.ui.popup.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.fpx
import com.alrolor.charamelmini.ui.compose.fpxWToDp

/**
 * Popup shown while the docent's speech is being synthesized.
 */
@Composable
fun DocentTtsSynthesizingPopupView() {
    Box(Modifier.fillMaxSize()) {
        // Clip comes before background so the white fill is cut to the rounded corners; swapping
        // the two would paint square corners.
        Box(
            Modifier
                .fpx(520, 340, 880, 400)
                .clip(RoundedCornerShape(fpxWToDp(48)))
                .background(Color.White),
        ) {
            // Offset 40 plus width 800 ends at 840, leaving 40 on each side of the 880-wide card.
            CharamelText(
                text = stringResource(R.string.docent_tts_synthesizing_popup_message),
                fontSize = 44f,
                modifier = Modifier.fpx(40, 80, 800, 60),
                color = CharamelTheme.Colors.textPrimary,
                alignment = Alignment.Center,
            )

            // With no progress value the indicator spins continuously. Its x of 380 equals (880 −
            // 120) / 2, which centers the 120-wide spinner.
            CircularProgressIndicator(
                modifier = Modifier.fpx(380, 200, 120, 120),
                color = CharamelTheme.Colors.accent,
                strokeWidth = fpxWToDp(12),
            )
        }
    }
}
