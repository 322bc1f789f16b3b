/*
 * Read-only helpers that walk an app snapshot down to its guide parts. Each returns null at the
 * first step that is missing: the phase is not Operating, there is no mode snapshot, or the mode
 * is not Guide. Callers can then skip work with a null check instead of casting through each
 * level.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.data.mode.GuideContentData
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.modeDataOrNull

/**
 * Returns the content list, not the standby list. Null means there is no guide mode data at all,
 * while an empty list means guide data with no content.
 */
internal fun AppSnapshot.guideDataListOrNull(): List<GuideContentData>? {
    return (appPhaseState as? AppPhaseState.Operating)
        ?.operatingSnapshot
        ?.modeSnapshot
        ?.let { modeSnapshot ->
            modeSnapshot.modeData as? ModeData.Guide
        }
        ?.let { guideData ->
            guideData.contentDataList
        }
}

internal fun AppSnapshot.guideModeStateOrNull(): GuideModeState? {
    return guideModeSnapshotOrNull()?.guideModeState
}

/**
 * Decides by the mode type rather than the mode data, so it matches what GuideModeStateWriterImpl
 * writes through ModeTypeState.Guide.
 */
internal fun AppSnapshot.guideModeSnapshotOrNull(): GuideModeSnapshot? {
    return if (appPhaseState is AppPhaseState.Operating) {
        appPhaseState.operatingSnapshot.modeSnapshot
    } else {
        null
    }?.let { operatingModeState ->
        operatingModeState.modeTypeState as? ModeTypeState.Guide
    }?.guideModeSnapshot
}

/**
 * The running guide mode's data; null when the current mode data is not Guide.
 */
internal fun AppStore.guideModeDataOrNull(): ModeData.Guide? =
    appSnapshotSf.value.modeDataOrNull() as? ModeData.Guide
