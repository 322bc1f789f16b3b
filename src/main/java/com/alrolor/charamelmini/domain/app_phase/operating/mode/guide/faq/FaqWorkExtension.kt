/*
 * Reads FAQ content and FAQ state out of an app snapshot by narrowing one step at a time. The app
 * phase must be Operating, a mode snapshot must exist, and its mode data or mode type must be the
 * guide variant. Any failed cast or missing value returns null, and neither function changes
 * state.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.faq

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.data.mode.GuideContentData
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState

fun AppSnapshot.faqDataOrNull(
    guideName: String,
): GuideContentData.Faq? {
    val operating = appPhaseState as? AppPhaseState.Operating ?: return null
    val guideMode = operating.operatingSnapshot.modeSnapshot ?: return null
    val guideData = guideMode.modeData as? ModeData.Guide ?: return null

    // Returns the first FAQ entry whose name equals guideName, so any later entry with the same
    // name is never reached.
    return guideData.contentDataList.firstNotNullOfOrNull { data ->
        (data as? GuideContentData.Faq)
            ?.takeIf { it.name == guideName }
    }
}

fun AppSnapshot.faqStateOrNull(): FaqState? {
    val operating = appPhaseState as? AppPhaseState.Operating ?: return null
    val modeState = operating.operatingSnapshot.modeSnapshot ?: return null
    val guide = modeState.modeTypeState as? ModeTypeState.Guide ?: return null
    val faq = guide.guideModeSnapshot.guideModeState as? GuideModeState.Faq ?: return null

    return faq.faqState
}
