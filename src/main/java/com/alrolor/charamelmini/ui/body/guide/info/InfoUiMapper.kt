/*
 * Turns the info guide state into the body UI state. The list phase shows every info group of the
 * matching guide. The detail phase picks one item by group index and then by item index. A missing
 * guide, group or item gives Unknown.
 */
package com.alrolor.charamelmini.ui.body.guide.info

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.data.mode.GuideContentData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.guideDataListOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.info.InfoPhaseState
import com.alrolor.charamelmini.ui.body.BodyUiState

internal fun toInfoUiState(
    state: GuideModeState.Info,
    appSnapshot: AppSnapshot
): BodyUiState {
    val infoState = state.infoState
    // The first Info entry whose name equals the state's guide name is used. No guide list, or no
    // match, gives Unknown.
    val infoData = appSnapshot.guideDataListOrNull()
        ?.filterIsInstance<GuideContentData.Info>()
        ?.firstOrNull { it.name == infoState.guideName }
        ?: return BodyUiState.Unknown

    return when (val phaseState = infoState.phaseState) {
        is InfoPhaseState.List -> BodyUiState.InfoList(infoData.infoGroupDataList)
        is InfoPhaseState.Detail -> {
            // Both indices must be in range. For example, groupIndex 1 with index 2 reads the
            // third item of the second group.
            val infoGroupData = infoData.infoGroupDataList.getOrNull(phaseState.groupIndex)
                ?: return BodyUiState.Unknown
            val item = infoGroupData.infoDataList.getOrNull(phaseState.index)
                ?: return BodyUiState.Unknown

            // The detail also carries the app control state. It takes the slide's image index, or
            // 0 when the phase has no slide.
            BodyUiState.InfoDetail(
                groupIndex = phaseState.groupIndex,
                index = phaseState.index,
                infoData = item,
                appControlState = appSnapshot.appControlSnapshot.state,
                imageIndex = phaseState.slide?.imageIndex ?: 0
            )
        }
    }
}
