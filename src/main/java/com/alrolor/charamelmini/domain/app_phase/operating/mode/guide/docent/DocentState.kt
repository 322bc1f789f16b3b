/*
 * Bundles a guide name, its current phase, and an optional TTS state, which defaults to null.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent

data class DocentState(
    val guideName: String,
    val phaseState: DocentPhaseState,
    val docentTtsState: DocentTtsState? = null,
)
