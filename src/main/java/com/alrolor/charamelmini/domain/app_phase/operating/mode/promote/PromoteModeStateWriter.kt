/*
 * Write side of promote-mode state: one method opens the mode with its data and wait time, and the
 * others replace the state, the slide, or the standby index and slide together.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.promote

import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ImageSlide
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeExecutionType

interface PromoteModeStateWriter {
    /**
     * Only this method takes mode data and an execution type, the same fields the Start command
     * carries.
     */
    fun transitionOpening(modeData: ModeData, modeExecutionType: ModeExecutionType, waitingSec: Int)

    fun updateMovingPauseState(poiIndex: Int)

    /**
     * The nullable staySec and the required remainingSec match the StayPause fields.
     */
    fun updateStayPauseState(poiIndex: Int, staySec: Int?, remainingSec: Int)

    /** 이동 중 상태 업데이트 */
    fun updateMovingState(poiIndex: Int)

    /** 오프닝 상태 업데이트 */
    fun updateOpeningState(waitingSec: Int)

    /** POI 정지 (대기 타이머) 업데이트 */
    fun updateStayState(poiIndex: Int, waitingSec: Int)

    /** 클로징 상태 업데이트 */
    fun updateClosingState(waitingSec: Int)

    /** 이미지 슬라이드 업데이트 */
    fun updateSlide(slide: ImageSlide?)

    /** 프로모션 컨텐츠/슬라이드 상태 한 번에 업데이트 */
    fun updateContent(standbyIndex: Int, slide: ImageSlide?)

    /** 충전 중 업데이트 */
    fun updateChargingState()
}
