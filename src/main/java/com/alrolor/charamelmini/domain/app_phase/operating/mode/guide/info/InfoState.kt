/*
 * Pairs a guide name with the info screen currently shown for it.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.info

data class InfoState(
    val guideName: String,
    val phaseState: InfoPhaseState,
)
