/*
 * Shows a row of two labelled switches that read and write debug flags on the object supplied
 * through LocalCharamelCompose. Each switch takes its checked state from one flag and writes the
 * new value straight back onto that same object, so other composables reading the object see the
 * change.
 */
package com.alrolor.charamelmini.ui.devel.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp

import com.alrolor.charamelmini.ui.compose.LocalCharamelCompose

@Composable
fun UiDevelView() {
    val charamelCompose = LocalCharamelCompose.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Debug Border switch
        Text("Debug Border")
        // remember keyed on charamelCompose keeps one callback across recompositions and rebuilds
        // it only when a different object is provided; scale(0.65f) draws the switch at 65% of its
        // size.
        Switch(
            checked = charamelCompose.isDebugBorder,
            onCheckedChange = remember(charamelCompose) {
                { checked -> charamelCompose.isDebugBorder = checked }
            },
            modifier = Modifier.scale(0.65f)
        )

        // Debug Layout Info switch
        Text("Debug Layout Info")
        // Mirrors the border switch but binds isDebugLayoutInfo, with the same 0.65 scale so both
        // switches match in size.
        Switch(
            checked = charamelCompose.isDebugLayoutInfo,
            onCheckedChange = remember(charamelCompose) {
                { checked -> charamelCompose.isDebugLayoutInfo = checked }
            },
            modifier = Modifier.scale(0.65f)
        )
    }
}
