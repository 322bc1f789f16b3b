/*
 * Renders a read-only debug panel for app state: a heading, the name of the current phase's class,
 * the execution state and its pause reasons.
 */
package com.alrolor.charamelmini.ui.devel.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alrolor.charamelmini.ui.devel.DevelUiState

@Composable
fun AppDevelView(
    state: DevelUiState.App,
) {
    Column {
        Text("APP")
        Spacer(Modifier.height(8.dp))
        // Shows only the phase's simple class name; a null phase, or a class without a simple
        // name, shows Unknown.
        Text(state.phase?.let { it::class.simpleName } ?: "Unknown")
        Text("Execution: ${state.executionState.state}")
        // Pause reasons are joined with commas, so an empty list leaves the label with nothing
        // after it.
        Text("Pause Reasons: ${state.executionState.pauseReasons.joinToString()}")
    }
}
