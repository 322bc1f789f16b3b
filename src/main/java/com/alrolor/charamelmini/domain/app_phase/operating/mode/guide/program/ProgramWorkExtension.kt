/*
 * Read-only lookups on an app snapshot for guide program data. Each one walks from the operating
 * phase down to the guide mode and returns null at the first step that does not match, so callers
 * get null outside a guide program instead of having to check the phase or mode themselves.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.program

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.data.mode.GuideContentData
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState

/** ModeData(Guide).Snapshot 에서 GuideName 일치하는 Program data 조회. */
fun AppSnapshot.programDataOrNull(guideName: String): GuideContentData.Program? {
    val mode = (appPhaseState as? AppPhaseState.Operating)
        ?.operatingSnapshot
        ?.modeSnapshot
        ?.modeData
        as? ModeData.Guide
        ?: return null
    // Only the first Program whose name equals guideName is returned, so later entries with the
    // same name are never reached; an entry with that name that is not a Program is skipped.
    return mode.contentDataList
        .firstOrNull { it is GuideContentData.Program && it.name == guideName }
        as? GuideContentData.Program
}

/** GuideModeState.Program 의 programState getter. */
fun AppSnapshot.programStateOrNull(): ProgramState? {
    val opsSnap = (appPhaseState as? AppPhaseState.Operating)?.operatingSnapshot ?: return null
    val modeSnap = opsSnap.modeSnapshot ?: return null
    val typeState = modeSnap.modeTypeState as? ModeTypeState.Guide ?: return null
    val guideMode = typeState.guideModeSnapshot.guideModeState as? GuideModeState.Program
        ?: return null
    return guideMode.programState
}
