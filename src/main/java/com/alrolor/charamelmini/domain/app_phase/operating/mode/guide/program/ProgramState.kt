/*
 * Holds the guide content name and its current phase.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.program

data class ProgramState(
    val guideName: String,
    val phaseState: ProgramPhaseState,
)
