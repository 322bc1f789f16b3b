/*
 * Describes each popup the popup screen can show, with None for no popup; every variant carries
 * only the values that popup displays or sends back, and GuideEndTarget names which guided move a
 * guide-end confirmation would end.
 */
package com.alrolor.charamelmini.ui.popup

import com.alrolor.charamelmini.data.mode.FacilityData
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentLoopOption
import com.alrolor.charamelmini.domain.service.stt.SttServiceState
import java.util.UUID

// PopupUiState: POPUP表示に必要な状態だけを保持する。AppSnapshot全体はPopupVm内に閉じ込める。
interface PopupUiState {
    data object None : PopupUiState

    data class ModeSwitch(val requestId: UUID, val modeData: ModeData) : PopupUiState

    /**
     * facilityData is the speech match or null, searchFailed is true only for non-blank recognized
     * speech with no match, and facilityIndex is the match's place in the current category.
     */
    data class FacilityVoiceSearch(
        val sttServiceState: SttServiceState?,
        val facilityData: FacilityData?,
        val searchFailed: Boolean,
        val facilityIndex: Int? = null,
    ) : PopupUiState

    data object FacilityGuideConfirm : PopupUiState

    /**
     * The loop the location choice is for; every choice sends it back.
     */
    data class DocentLocationCurrentOrMove(val docentLoopOption: DocentLoopOption) : PopupUiState
    data class DocentCurrentLocationOnly(val docentLoopOption: DocentLoopOption) : PopupUiState

    data object DocentTtsSynthesizing : PopupUiState

    data object DocentPlayEndConfirm : PopupUiState

    /**
     * Navigation paused by a touch; waitingCount counts down to the automatic resume.
     */
    data class GuideEndConfirm(val target: GuideEndTarget, val waitingCount: Int) : PopupUiState
}

enum class GuideEndTarget {
    Docent,
    Facility,
    TestMove,
}
