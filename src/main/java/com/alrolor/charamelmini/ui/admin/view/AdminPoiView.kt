package com.alrolor.charamelmini.ui.admin.view

import androidx.compose.runtime.Composable

/**
 * Emits no UI, so showing this view leaves its area blank.
 */
@Composable
fun AdminPoiView() {
}
