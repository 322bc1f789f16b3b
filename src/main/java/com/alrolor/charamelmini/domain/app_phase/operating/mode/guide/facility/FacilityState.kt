/*
 * Holds a facility guide's whole state; FacilityStateWriterImpl stores it wrapped in
 * GuideModeState.Facility.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility

data class FacilityState(
    val guideName: String,
    val categoryIndex: Int,
    val phaseState: FacilityPhaseState,
    val voiceSearch: Boolean
)
