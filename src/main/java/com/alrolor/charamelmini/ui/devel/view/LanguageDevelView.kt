/*
 * Renders the language section of the developer panel as a Column: a fixed heading, an 8 dp gap,
 * then the raw toString() of the language state.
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
fun LanguageDevelView(state: DevelUiState.Language) {
    // A bare Modifier leaves the Column sized to its text, with children stacked from the
    // top-left.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text("Language")
        Spacer(Modifier.height(8.dp))
        // Whatever fields the Language state's toString() includes are shown verbatim.
        Text(state.toString())
    }
}
