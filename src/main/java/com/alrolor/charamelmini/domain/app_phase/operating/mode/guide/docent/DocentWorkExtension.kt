package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.data.mode.DocentData
import com.alrolor.charamelmini.data.mode.GuideContentData
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.modeDataOrNull

/**
 * Null unless the app is operating in guide mode with a Docent guide state; every other phase,
 * mode or guide state yields null.
 */
fun AppSnapshot.docentSnapshotOrNull(): DocentSnapshot? {
    return when (val appPhaseState = appPhaseState) {
        is AppPhaseState.Operating -> {
            val modeState = appPhaseState.operatingSnapshot.modeSnapshot ?: return null

            when(val modeType = modeState.modeTypeState) {
                is ModeTypeState.Guide -> {
                    when(val guideModeState = modeType.guideModeSnapshot.guideModeState) {
                        is GuideModeState.Docent -> guideModeState.docentState
                        else -> null
                    }
                }

                else -> null
            }
        }

        else -> null
    }
}

/**
 * Null when not operating, when the mode data is not a guide, or when no Docent content has this
 * name.
 */
fun AppSnapshot.docentDataOrNull(
    guideName : String, index : Int
): DocentData? {
    return when (val appPhaseState = appPhaseState) {
        is AppPhaseState.Operating -> {
            val modeSnapshot = appPhaseState.operatingSnapshot.modeSnapshot ?: return null

            when(val modeData = modeSnapshot.modeData) {
                is ModeData.Guide -> {
                    // Only the first Docent content with a matching name is used, so later entries
                    // with the same name are never reached.
                    val docentData =
                        modeData
                            .contentDataList
                            .firstOrNull { it is GuideContentData.Docent && it.name == guideName }
                    if (docentData is GuideContentData.Docent)
                        // The index runs over the items of all groups in order. An index that is
                        // out of range, including negative, gives null instead of throwing.
                        docentData.docentGroupDataList.flatMap { it.docentDataList }.getOrNull(index)
                    else null
                }

                else -> null
            }
        }

        else -> null
    }
}

/**
 * Null when not operating, when the mode data is not a guide, or when no Docent content has this
 * name; the first Docent content with a matching name wins.
 */
fun AppSnapshot.docentContentDataOrNull(guideName: String): GuideContentData.Docent? =
    (modeDataOrNull() as? ModeData.Guide)
        ?.contentDataList
        ?.firstOrNull { it is GuideContentData.Docent && it.name == guideName }
        as? GuideContentData.Docent

/**
 * The item at index in the group named groupName of the docent content named guideName; null when
 * any step is missing or the index is out of range.
 */
fun AppSnapshot.docentDataOrNull(
    guideName: String,
    groupName: String,
    index: Int,
): DocentData? =
    docentContentDataOrNull(guideName)
        ?.docentGroupDataList
        ?.firstOrNull { it.name == groupName }
        ?.docentDataList
        ?.getOrNull(index)
