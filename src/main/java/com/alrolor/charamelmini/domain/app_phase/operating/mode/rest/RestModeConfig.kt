/*
 * Holds the countdown length used while waiting off the charger.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.rest

data class RestModeConfig(
    val waitingSec: Int,
)
