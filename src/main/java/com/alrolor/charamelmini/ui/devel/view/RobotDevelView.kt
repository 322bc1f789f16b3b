/*
 * Renders a plain text readout of the robot's status for the developer screen. It shows a heading
 * and a gap, then either one placeholder line when no snapshot exists or six lines that each print
 * one snapshot field in its string form.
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
fun RobotDevelView(state: DevelUiState.Robot) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = "ROBOT")
        Spacer(modifier = Modifier.height(8.dp))
        // Copying snapshot into a local lets the null check below smart-cast it, so the else
        // branch reads its fields directly.
        val snapshot = state.snapshot
        if (snapshot == null) {
            Text(text = "RobotSnapshot: null")
        } else {
            Text(text = "Life: ${snapshot.lifeState}")
            Text(text = "Navigation: ${snapshot.navigationState}")
            Text(text = "Charge: ${snapshot.charging}")
            Text(text = "Map: ${snapshot.robotMap}")
            Text(text = "Emergency: ${snapshot.emergencyStopped}")
            Text(text = "Battery: ${snapshot.batteryLevel}")
        }
    }
}
