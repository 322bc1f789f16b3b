/*
 * Holds the single flag that decides whether the emergency stop overlay is drawn.
 */
package com.alrolor.charamelmini.ui.emergency_stop

data class EmergencyStopUiState(
    val isShow: Boolean,
)
