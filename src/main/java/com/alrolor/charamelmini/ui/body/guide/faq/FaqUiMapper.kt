/*
 * Turns the FAQ guide state into the body UI state, reading the guide's FAQ data from the
 * snapshot. The list phase gets the category tabs, the selected tab and that tab's items. The
 * detail phase gets the one item picked from that same item list. Any lookup that fails turns the
 * whole result into Unknown.
 */
package com.alrolor.charamelmini.ui.body.guide.faq

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.faq.FaqPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.faq.faqDataOrNull
import com.alrolor.charamelmini.ui.body.BodyUiState

internal fun toFaqUiState(
    state: GuideModeState.Faq,
    appSnapshot: AppSnapshot
): BodyUiState {
    val faqState = state.faqState
    // With no FAQ data for this guide name, nothing can be shown, so Unknown is returned.
    val faqData = appSnapshot.faqDataOrNull(faqState.guideName) ?: return BodyUiState.Unknown
    val faqCategoryDataList = faqData.faqCategoryList

    return when (val phaseState = faqState.phaseState) {
        is FaqPhaseState.List -> BodyUiState.FaqList(
            faqCategoryDataList = faqCategoryDataList,
            categoryIndex = faqState.categoryIndex,
            faqDataList = if (faqState.categoryIndex == 0) {
                // Category index 0 is the all-categories view: every category's items joined in
                // order. For example, categories of 3 and 2 items give 5 items.
                faqCategoryDataList.flatMap { it.faqDataList }
            } else {
                // Other indices are shifted by one, so categoryIndex 2 reads category 1. An index
                // past the end makes the whole function return Unknown.
                faqCategoryDataList.getOrNull(faqState.categoryIndex - 1)?.faqDataList
                    ?: return BodyUiState.Unknown
            }
        )
        is FaqPhaseState.Detail -> {
            val faqDataList = if (faqState.categoryIndex == 0) {
                faqCategoryDataList.flatMap { it.faqDataList }
            } else {
                faqCategoryDataList.getOrNull(faqState.categoryIndex - 1)?.faqDataList
                    ?: return BodyUiState.Unknown
            }
            // The index counts into the same list the list phase shows. In the joined view with
            // categories of 3 and 2 items, index 4 is the second item of the second category.
            val selectedFaqData = faqDataList.getOrNull(phaseState.index) ?: return BodyUiState.Unknown
            BodyUiState.FaqDetail(selectedFaqData)
        }
    }
}
