/*
 * Reads guide-mode data out of an app snapshot: facilityDataOrNull finds the facility guide
 * content with a matching name, and facilityStateOrNull reads the current facility state. Both
 * walk from the operating phase down to the mode snapshot and return null at the first step that
 * is absent or of another kind.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.data.mode.GuideContentData
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState

/**
 * 이름이 일치하는 시설 길안내 데이터 조회
 */
inline fun AppSnapshot.facilityDataOrNull(
    guideName: String,
): GuideContentData.Facility? {
    val appPhase = appPhaseState
    if (appPhase !is AppPhaseState.Operating) return null
    val modeSnapshot = appPhase.operatingSnapshot.modeSnapshot ?: return null
    val modeData = modeSnapshot.modeData
    if (modeData !is ModeData.Guide) return null
    // Only the first facility entry with a matching name is returned; later entries with the same
    // name are never reached.
    return modeData.contentDataList
        .firstOrNull { it is GuideContentData.Facility && it.name == guideName } as? GuideContentData.Facility
}

/**
 * 길안내 상태 조회
 */
fun AppSnapshot.facilityStateOrNull(): FacilityState? =
    (appPhaseState as? AppPhaseState.Operating)
        ?.operatingSnapshot
        ?.modeSnapshot
        ?.let { it.modeTypeState as? ModeTypeState.Guide }
        ?.let { it.guideModeSnapshot.guideModeState as? GuideModeState.Facility }
        ?.let { it.facilityState }
