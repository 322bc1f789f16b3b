/*
 * Builds guide-mode data and app snapshots for tests that check the guide's rules without running
 * the app. facility and guideData make a "시설 안내" guide; its categories are named by index, e.g.
 * two lists give "분류0" and "분류1". The same pageWaitSec goes to both the content and the guide.
 * guideSnapshot puts a guide state and session into an operating snapshot. storeOf wraps a flow
 * the caller owns, so a test can change what the code under test reads.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide

import com.alrolor.charamelmini.app.data.domain.AppLog
import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.app.data.domain.AppStoreImpl
import com.alrolor.charamelmini.data.mode.ContentIcon
import com.alrolor.charamelmini.data.mode.FacilityCategoryData
import com.alrolor.charamelmini.data.mode.FacilityData
import com.alrolor.charamelmini.data.mode.FixedIconType
import com.alrolor.charamelmini.data.mode.GuideContentData
import com.alrolor.charamelmini.data.mode.ModeCommonData
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.data.mode.PoiData
import com.alrolor.charamelmini.data.mode.StandbyData
import com.alrolor.charamelmini.data.mode.StandbyScreenData
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.OperatingSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState
import kotlinx.coroutines.flow.MutableStateFlow

/* Guide-mode snapshots for the plain tests of the guide's rules. */

fun facility(name: String, descText: String = "", keywords: List<String> = emptyList()) = FacilityData(
    name = name, ttsName = name, poiData = PoiData(name), imageList = emptyList(), descText = descText, keywords = keywords,
)

/** A guide "시설 안내" with the given categories of facilities. */
fun guideData(vararg categories: List<FacilityData>, pageWaitSec: Map<String, Int> = emptyMap()) = ModeData.Guide(
    commonData = ModeCommonData(name = "안내"),
    standbyDataList = listOf(StandbyData(poiData = PoiData("초기위치"), screenData = StandbyScreenData.Text("안녕하세요"))),
    contentDataList = listOf(
        GuideContentData.Facility(
            name = "시설 안내",
            icon = ContentIcon.Fixed(FixedIconType.FACILITY),
            pageWaitSec = pageWaitSec,
            facilityCategoryDataList = categories.mapIndexed { i, list -> FacilityCategoryData("분류$i", list) },
        )
    ),
    pageWaitSec = pageWaitSec,
)

/**
 * Starts from a fresh AppStoreImpl's current snapshot, so every field but the app phase keeps its
 * default. The session defaults to Inactive when a test does not pass one.
 */
fun guideSnapshot(
    guideData: ModeData.Guide,
    state: GuideModeState,
    session: GuideUserSessionState = GuideUserSessionState.Inactive,
): AppSnapshot = AppStoreImpl().appSnapshotSf.value.copy(
    appPhaseState = AppPhaseState.Operating(
        OperatingSnapshot(
            modeSnapshot = ModeSnapshot(
                modeData = guideData,
                modeTypeState = ModeTypeState.Guide(GuideModeSnapshot(state, session)),
            )
        )
    )
)

/** An app store holding [snapshot]. */
fun storeOf(snapshot: MutableStateFlow<AppSnapshot>) = object : AppStore {
    // Each store gets its own new AppLog.
    override val appLogSf = MutableStateFlow(AppLog())
    // This is the caller's own flow object, so a value the test assigns is what the store's
    // readers see next.
    override val appSnapshotSf = snapshot
}
