/*
 * Pairs a check row's colour with whether it blinks.
 */
package com.alrolor.charamelmini.ui.body.app_phase

import androidx.compose.ui.graphics.Color

internal data class StartupStatus(
    val color: Color,
    val blinking: Boolean,
)
