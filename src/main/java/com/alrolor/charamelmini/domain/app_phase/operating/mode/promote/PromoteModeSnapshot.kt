/*
 * Read view of promote mode: its current state, a standby index and an optional image slide.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.promote

import com.alrolor.charamelmini.domain.app_phase.operating.mode.ImageSlide

data class PromoteModeSnapshot(
    val promoteModeState: PromoteModeState,
    val standbyIndex: Int,
    val slide: ImageSlide?,
)
