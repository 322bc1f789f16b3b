/*
 * Builds the initial Detail phase for an info item and chooses whether an info guide starts in its
 * list or in the detail of its only item.
 */
@file:JvmName("InfoDetailStateKt")

package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.info.state

import com.alrolor.charamelmini.data.mode.InfoData
import com.alrolor.charamelmini.data.mode.InfoGroupData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.getMedia
import com.alrolor.charamelmini.domain.app_phase.operating.mode.imageSlideOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.info.InfoPhaseState

/**
 * An item with empty tts starts with ttsEnded already true, so only media completion is awaited
 * before going back.
 */
fun infoDetailPhase(groupIndex: Int, index: Int, infoData: InfoData) =
    InfoPhaseState.Detail(
        groupIndex = groupIndex,
        index = index,
        slide = getMedia(infoData.screenData)?.imageSlideOrNull(),
        mediaEnded = false,
        ttsEnded = infoData.tts.isEmpty(),
    )

/**
 * Opens the first item directly only when there is exactly one group and it holds at least one
 * item. No groups, several groups, or an empty single group all give List.
 */
fun infoStartPhase(groupList: List<InfoGroupData>): InfoPhaseState {
    val firstInfo = groupList.singleOrNull()?.infoDataList?.firstOrNull() ?: return InfoPhaseState.List
    return infoDetailPhase(groupIndex = 0, index = 0, infoData = firstInfo)
}
