/*
 * Draws a developer panel for text to speech: a TTS heading, an 8 dp gap and one state line, built
 * the same way as the speech recognition panel.
 */
package com.alrolor.charamelmini.ui.devel.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alrolor.charamelmini.ui.devel.DevelUiState

@Composable
fun TtsDevelView(state: DevelUiState.Tts) {
    // Top and Start arrangement stacks the lines from the top-left, one under another.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = "TTS")
        Spacer(modifier = Modifier.height(8.dp))
        // Until a snapshot exists, a single placeholder line stands in for the state.
        Text(text = "State: ${state.snapshot?.state ?: "NOT INITIALIZED"}")
    }
}
