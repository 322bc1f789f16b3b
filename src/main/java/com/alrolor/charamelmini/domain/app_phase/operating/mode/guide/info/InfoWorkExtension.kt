/*
 * Read-only lookups on an app snapshot that reach the info guide's content and its current state.
 * Both return null unless the app is operating in a guide mode.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.info

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.data.mode.GuideContentData
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState

/**
 * Returns the Info content whose name equals guideName. It returns null when there is no mode
 * snapshot, the mode is not Guide, or no entry matches; with duplicate names the first match wins.
 */
fun AppSnapshot.infoDataOrNull(guideName: String): GuideContentData.Info? =
    if (appPhaseState is AppPhaseState.Operating) {
        val modeData =
            appPhaseState.operatingSnapshot.modeSnapshot?.modeData
                ?: return null
        if (modeData is ModeData.Guide) {
            modeData.contentDataList.filterIsInstance<GuideContentData.Info>()
                .firstOrNull { it.name == guideName }
        } else {
            null
        }
    } else {
        null
    }

/**
 * Walks from the operating snapshot down to the guide mode state and returns its InfoState only
 * when that state is GuideModeState.Info; any other mode or guide state gives null.
 */
fun AppSnapshot.infoStateOrNull(): InfoState? =
    if (appPhaseState is AppPhaseState.Operating) {
        (appPhaseState.operatingSnapshot.modeSnapshot?.modeTypeState as? ModeTypeState.Guide)
            ?.guideModeSnapshot?.guideModeState?.let { (it as? GuideModeState.Info)?.infoState }
    } else {
        null
    }
