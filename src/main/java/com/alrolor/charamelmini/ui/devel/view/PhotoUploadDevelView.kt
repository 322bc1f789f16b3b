/*
 * Renders the photo-upload section of the developer panel as a fixed heading, an 8 dp spacer and
 * one line showing the state's state field.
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
fun PhotoUploadDevelView(state: DevelUiState.PhotoUpload) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text("PHOTO UPLOAD")
        Spacer(Modifier.height(8.dp))
        // The string template uses the value's toString(), so this line shows whatever string form
        // that field's type produces.
        Text("state: ${state.state}")
    }
}
