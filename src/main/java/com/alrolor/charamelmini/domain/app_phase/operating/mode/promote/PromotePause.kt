/*
 * Builds the StayPause state for pause requests and counts its timer down. Stay always pauses and
 * keeps its waitingSec as staySec. Moving pauses only while navigation is failing, with a null
 * staySec. Both start with 60 seconds remaining.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.promote

// 홍보 모드 멈춤 상태 진입 (포인트 대기 -> 멈춤, 이동 중 Nav 실패 -> 멈춤)
const val PROMOTE_WAIT_SEC = 5 * 60
const val PROMOTE_PAUSE_WAIT_SEC = 60

fun stayPauseOf(
    state: PromoteModeState,
    navigationFailing: Boolean
): PromoteModeState.StayPause? = when (state) {
    is PromoteModeState.Stay -> PromoteModeState.StayPause(
        poiIndex = state.poiIndex,
        staySec = state.waitingSec,
        remainingSec = PROMOTE_PAUSE_WAIT_SEC
    )

    is PromoteModeState.Moving ->
        if (navigationFailing) {
            PromoteModeState.StayPause(
                poiIndex = state.poiIndex,
                staySec = null,
                remainingSec = PROMOTE_PAUSE_WAIT_SEC
            )
        } else null

    else -> null
}

/**
 * Lowers the count by one but never below zero, so 1 gives 0 and 0 stays 0.
 */
fun stayPauseAfterTick(remainingSec: Int) = (remainingSec - 1).coerceAtLeast(0)
