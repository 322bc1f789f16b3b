/*
 * Resolves the InfoData item shown by a Detail phase by going from guide name to group index to
 * item index.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.info

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.data.mode.GuideContentData
import com.alrolor.charamelmini.data.mode.InfoData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.guideDataListOrNull

/**
 * A missing step, including a null list or an out-of-range index, returns null instead of
 * throwing. For example, groupIndex 1 with index 0 returns the first item of the second group.
 */
fun AppStore.infoDataOrNull(state: InfoState, phase: InfoPhaseState.Detail): InfoData? {
    val guideDataList = appSnapshotSf.value.guideDataListOrNull() ?: return null
    val infoData =
        guideDataList.filterIsInstance<GuideContentData.Info>()
            .firstOrNull { it.name == state.guideName }
            ?: return null
    val group = infoData.infoGroupDataList?.getOrNull(phase.groupIndex) ?: return null
    return group.infoDataList?.getOrNull(phase.index)
}
