package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility

/**
 * List carries no index; every other phase refers to one entry by index.
 */
sealed interface FacilityPhaseState {
    data object List : FacilityPhaseState

    data class Moving(
        val index : Int
    ) : FacilityPhaseState

    data class Arrived(
        val index : Int,
        val waitingCount : Int
    ) : FacilityPhaseState

    data class Detail(
        val index : Int
    ) : FacilityPhaseState
}
