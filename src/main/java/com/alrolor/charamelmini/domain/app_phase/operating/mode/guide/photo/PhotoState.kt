/*
 * Pairs a guide name with the current photo phase state.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.photo

data class PhotoState(
    val guideName: String,
    val phaseState: PhotoPhaseState,
)
