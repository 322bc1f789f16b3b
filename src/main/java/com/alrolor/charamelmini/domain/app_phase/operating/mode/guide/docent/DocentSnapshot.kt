package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent

/**
 * [DocentSnapshot]는 도슨트 안내 상태를 보관한다.
 */
data class DocentSnapshot(
    val guideName: String,
    val phaseState: DocentPhaseState,
    val selectedGroupIndex: Int?,
    val loopOption: DocentLoopOption,
    val locationOption: DocentLocationOption,
)
