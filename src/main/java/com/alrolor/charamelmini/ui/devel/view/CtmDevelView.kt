/*
 * Renders the CTM debug panel from a nullable snapshot: with no snapshot it shows only a
 * not-initialized notice, otherwise the connection state and a small button. The button passes
 * DevelUiIntent.CtmTestRunTask to onUiIntent, so the caller decides what the press does.
 */
package com.alrolor.charamelmini.ui.devel.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.alrolor.charamelmini.ui.devel.DevelUiIntent
import com.alrolor.charamelmini.ui.devel.DevelUiState

@Composable
fun CtmDevelView(
    state: DevelUiState.Ctm,
    onUiIntent: (DevelUiIntent) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(8.dp),
    ) {
        Text("CTM")
        Spacer(Modifier.height(8.dp))
        // Reading the snapshot once into a local lets the null check smart-cast it in the else
        // branch.
        val ctmState = state.snapshot
        if (ctmState == null) {
            // Only this notice sets white text; the other labels use the default color.
            Text("State: NOT INITIALIZED", color = Color.White)
        } else {
            Text("Connection: ${ctmState.ctmServiceState}")
            // A fixed 24dp height with zero vertical padding keeps the button compact.
            Button(
                onClick = { onUiIntent(DevelUiIntent.CtmTestRunTask) },
                modifier = Modifier.height(24.dp),
                contentPadding = PaddingValues(
                    horizontal = 6.dp,
                    vertical = 0.dp,
                ),
            ) {
                Text("NXL")
            }
        }
    }
}
