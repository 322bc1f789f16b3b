/*
 * Maps program guide state to the detail screen by looking up the Program entry whose name matches
 * the state's guideName in the snapshot's guide data list.
 */
package com.alrolor.charamelmini.ui.body.guide.program

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.data.mode.GuideContentData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.guideDataListOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.program.ProgramPhaseState
import com.alrolor.charamelmini.ui.body.BodyUiState

/**
 * 프로그램 상세 UI 상태 매퍼
 */
fun toProgramUiState(state: GuideModeState.Program, appSnapshot: AppSnapshot): BodyUiState {
    val ps = state.programState
    // Detail is the only phase handled here.
    return when (ps.phaseState) {
        is ProgramPhaseState.Detail -> {
            // A missing list, no Program entries or no matching name all give Unknown. find
            // returns the first match if names repeat.
            val item = appSnapshot.guideDataListOrNull()
                ?.filterIsInstance<GuideContentData.Program>()
                ?.find { it.name == ps.guideName }
            if (item != null) BodyUiState.ProgramDetail(item) else BodyUiState.Unknown
        }
    }
}
