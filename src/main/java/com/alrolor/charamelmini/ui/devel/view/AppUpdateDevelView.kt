/*
 * Draws a plain developer panel for app update: a heading, an 8 dp gap, then either one null line
 * or the snapshot's service state, update list and downloaded file, each printed through its
 * string form.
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
fun AppUpdateDevelView(state: DevelUiState.AppUpdate) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = "APP UPDATE")
        Spacer(modifier = Modifier.height(8.dp))
        val snapshot = state.snapshot
        // A missing snapshot gets one line in place of the three fields.
        if (snapshot == null) {
            Text(text = "AppUpdateSnapshot: null")
        } else {
            Text(text = "State: ${snapshot.appUpdateServiceState}")
            // joinToString uses its default comma separator, so an empty update list prints
            // nothing after the label.
            Text(text = "Updates: ${snapshot.updateInfoList.joinToString()}")
            Text(text = "Downloaded: ${snapshot.downloadedApk}")
        }
    }
}
