/*
 * Two FAQ screen phases, where Detail carries the chosen question's position in its list.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.faq

sealed interface FaqPhaseState {

    /** リスト表示（カテゴリ選択可） */
    data object List : FaqPhaseState

    /** Q&A詳細表示（全質問からの選択） */
    data class Detail(val index: Int) : FaqPhaseState
}
