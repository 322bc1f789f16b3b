/*
 * Snapshot of one FAQ session: the guide, the category filter and the current phase.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.faq

data class FaqState(
    val guideName: String,
    val categoryIndex: Int, // 0=ALL, 1+=カテゴリインデックス+1
    val phaseState: FaqPhaseState,
)
