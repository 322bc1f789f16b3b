/*
 * Draws a developer panel for CROMS: a heading, an 8 dp gap, then either a not-initialized line
 * when the snapshot is null or the connection state and vendor robot id taken from it.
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
fun CromsDevelView(state: DevelUiState.Croms) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = "CROMS")
        Spacer(modifier = Modifier.height(8.dp))
        val snapshot = state.snapshot
        // A null snapshot is reported as NOT INITIALIZED instead of printing null, and the two
        // detail lines are skipped.
        if (snapshot == null) {
            Text(text = "State: NOT INITIALIZED")
        } else {
            Text(text = "Connection: ${snapshot.cromsServiceState}")
            Text(text = "Vendor Robot Id: ${snapshot.vendorRobotId}")
        }
    }
}
