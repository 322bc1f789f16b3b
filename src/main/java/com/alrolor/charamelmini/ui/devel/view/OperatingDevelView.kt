/*
 * Draws a developer panel for the operating state: a heading, an 8 dp gap, then either one null
 * line or eight lines, one per part of the snapshot, each printed through its string form.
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
fun OperatingDevelView(state: DevelUiState.Operating) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = "OPERATING")
        Spacer(modifier = Modifier.height(8.dp))
        val snapshot = state.state
        if (snapshot == null) {
            Text(text = "OperatingSnapshot: null")
        } else {
            // These lines print each value's toString, so how they read depends on those types.
            Text(text = "Mode: ${snapshot.modeSnapshot}")
            // The ?. chain prints null when there is no desired mode or it has no common data,
            // instead of failing.
            Text(text = "Desired: ${snapshot.desiredMode?.commonData?.name}")
            Text(text = "Navigation: ${snapshot.navigationWorkState}")
            Text(text = "Video: ${snapshot.videoWorkSnapshot}")
            Text(text = "Audio: ${snapshot.audioWorkSnapshot}")
            Text(text = "Speak: ${snapshot.speakWorkSnapshot}")
            Text(text = "Charge: ${snapshot.chargeWorkState}")
            Text(text = "UserCheck: ${snapshot.userCheckState}")
        }
    }
}
