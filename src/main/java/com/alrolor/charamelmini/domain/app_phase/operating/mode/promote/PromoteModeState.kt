/*
 * Closed set of promote-mode states, each holding its own counters; canEnterLowPower matches over
 * all of them without an else branch.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.promote

sealed interface PromoteModeState {
    /** POI로 이동 중 */
    data class Moving(val poiIndex: Int) : PromoteModeState

    /** POI에서 정지 (대기 타이머 작동 중) */
    data class Stay(val poiIndex: Int, val waitingSec: Int) : PromoteModeState
    data class MovingPause(val poiIndex: Int) : PromoteModeState
    /**
     * staySec may be null, while remainingSec is always given.
     */
    data class StayPause(val poiIndex: Int, val staySec: Int?, val remainingSec: Int) : PromoteModeState
    data class Opening(val waitingSec: Int) : PromoteModeState

    data class Closing(val waitingSec: Int) : PromoteModeState

    /** 충전 중 */
    data object Charging : PromoteModeState
}
