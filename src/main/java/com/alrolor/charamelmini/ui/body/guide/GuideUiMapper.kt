/*
 * Maps guide-mode domain data to a BodyUiState for the body area. The opening state carries only
 * its waiting seconds, while the home state depends on the snapshot's guide data list.
 */
package com.alrolor.charamelmini.ui.body.guide

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.guideDataListOrNull
import com.alrolor.charamelmini.ui.body.BodyUiState

fun GuideModeState.Opening.toGuideOpeningUiState(): BodyUiState {
    return BodyUiState.GuideOpening(
        waitingSec = waitingSec
    )
}

fun toGuideHomeUiState(
    appSnapshot: AppSnapshot
): BodyUiState {
    val guideDataList = appSnapshot.guideDataListOrNull()
    // When there is no guide data list, the result is Unknown rather than a home screen with no
    // entries.
    return if (guideDataList == null) {
        BodyUiState.Unknown
    } else {
        BodyUiState.GuideHome(guideContentDataList = guideDataList)
    }
}
