/*
 * Renders the diagnose screen for the moving state: a fixed title over the navigation panel, with
 * the state's navigation data and the intent callback passed straight to that panel.
 */
package com.alrolor.charamelmini.ui.body.diagnose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.body.navigation.NavigationStateView

@Composable
fun DiagnoseMovingView(uiState: BodyUiState.DiagnoseMoving, onUiIntent: (BodyUiIntent) -> Unit) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Diagnose: Moving")
        Spacer(modifier = Modifier.height(16.dp))
        // No intents are raised in this view itself; any user action reaches the caller only
        // through NavigationStateView using the same callback.
        NavigationStateView(uiState.navigationState, onUiIntent)
    }
}
