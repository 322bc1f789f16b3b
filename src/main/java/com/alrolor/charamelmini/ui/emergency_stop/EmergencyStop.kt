/*
 * Shows the full-screen emergency stop view only while the view model's state says to show it;
 * otherwise nothing is drawn.
 */
package com.alrolor.charamelmini.ui.emergency_stop

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun EmergencyStop(emergencyStopVm: EmergencyStopVm, modifier: Modifier = Modifier) {
    // Collection follows the lifecycle, so state updates are gathered only while the screen is at
    // least started.
    val uiState by emergencyStopVm.uiState.collectAsStateWithLifecycle()
    if (uiState.isShow) {
        EmergencyStopView()
    }
}
