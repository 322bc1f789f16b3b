package com.alrolor.charamelmini.ui.popup

import com.alrolor.charamelmini.data.mode.FacilityData
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.service.stt.SttServiceState
import java.util.UUID

// PopupUiState: POPUP表示に必要な状態だけを保持する。AppSnapshot全体はPopupVm内に閉じ込める。
interface PopupUiState {
    data object None : PopupUiState

    data class ModeSwitch(val requestId: UUID, val modeData: ModeData) : PopupUiState

    /**
     * searchFailed is true only when non-blank recognized text matched no facility. A null
     * facilityData alone does not mean failure.
     */
    data class FacilityVoiceSearch(
        val sttServiceState: SttServiceState?,
        val facilityData: FacilityData?,
        val searchFailed: Boolean,
    ) : PopupUiState
}
