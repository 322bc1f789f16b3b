package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility

import com.alrolor.charamelmini.domain.app_phase.operating.mode.ImageSlide

/**
 * List carries no index; every other phase refers to one entry by index. Detail also carries its
 * image slide and whether the guide confirmation is open; Arrived counts the ticks spent there.
 */
sealed interface FacilityPhaseState {
    data object List : FacilityPhaseState

    data class Moving(
        val index : Int
    ) : FacilityPhaseState

    data class Arrived(
        val index : Int,
        val waitingCount : Int,
        val tickCount : Int = 0
    ) : FacilityPhaseState

    data class Detail(
        val index : Int,
        val guideConfirm : Boolean = false,
        val slide : ImageSlide = facilityImageSlideStart()
    ) : FacilityPhaseState
}
