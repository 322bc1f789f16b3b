/*
 * Draws a developer panel listing the log's most recent entries, each on one line as its
 * millisecond timestamp, level and data, under a heading and an 8 dp gap.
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
fun LogDevelView(state: DevelUiState.Log) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = "LOG")
        Spacer(modifier = Modifier.height(8.dp))
        // The newest entries come last in the log; only the latest few fit in the panel.
        state.log.entries.takeLast(LOG_LINE_COUNT).forEach { entry ->
            Text(text = "${entry.timestampMs} ${entry.level} ${entry.data}")
        }
    }
}

/**
 * takeLast caps the list at this count: with 35 entries only entries 15 to 34 show, and with fewer
 * than 20 every entry is shown.
 */
private const val LOG_LINE_COUNT = 20
