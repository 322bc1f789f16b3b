/*
 * Composable that shows only the fixed text "unknown" and takes no parameters or state.
 */
package com.alrolor.charamelmini.ui.body.unknown

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun UnknownView() {
    Text(text = "unknown")
}
