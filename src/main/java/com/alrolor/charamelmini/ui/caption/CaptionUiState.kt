/*
 * Flags for the home and standby captions, plus the current control state.
 */
package com.alrolor.charamelmini.ui.caption

data class CaptionUiState(
    val isHomeVisible: Boolean,
    val isStandbyVisible: Boolean,
    val control: Control,
)
