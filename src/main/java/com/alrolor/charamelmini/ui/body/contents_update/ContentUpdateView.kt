/*
 * Shows a centered waiting screen for the ContentUpdate body state, with a spinner, a status
 * message and a confirm button whose press is reported as ContentUpdateSuccess through onUiIntent.
 */
package com.alrolor.charamelmini.ui.body.contents_update

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState

@Composable
fun ContentUpdateView(
    uiState: BodyUiState.ContentUpdate,
    onUiIntent: (BodyUiIntent) -> Unit
) {
    // The full-size Box centers the Column both ways, while Top arrangement only orders children
    // inside the Column's own wrapped height.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // With no progress argument this indicator spins indefinitely and shows no amount.
            CircularProgressIndicator()
            Spacer(modifier = Modifier.height(16.dp))
            Text("컨텐츠를 확인하고 있습니다.")
            Spacer(modifier = Modifier.height(24.dp))
            // Every press emits the same intent; any screen change is left to the intent handler.
            Button(onClick = {
                onUiIntent(BodyUiIntent.ContentUpdateSuccess)
            }) {
                Text("확인")
            }
        }
    }
}
