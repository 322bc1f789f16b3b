/*
 * Turns the current app snapshot into the one popup to show by testing conditions in a fixed
 * order: a user-confirmed mode switch, facility voice search, facility guide confirmation, the
 * docent prompts, then a touch-paused navigation. The first that holds wins, else None.
 * findFacility backs the voice search by matching recognized speech across every category of the
 * current guide.
 */
@file:JvmName("PopupVmKt")

package com.alrolor.charamelmini.ui.popup

import com.alrolor.charamelmini.app.data.display.AppDisplaySnapshot
import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.data.mode.FacilityData
import com.alrolor.charamelmini.data.mode.facilityDataListOf
import com.alrolor.charamelmini.domain.app_phase.AppPauseReason
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentLocationOptionSelectState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.docentSnapshotOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.facilityDataOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.facilityStateOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.indexOfFacilitySearch
import com.alrolor.charamelmini.domain.app_phase.operating.mode.modeStateOrNull
import com.alrolor.charamelmini.domain.service.stt.SttServiceState
import com.alrolor.charamelmini.domain.work.navigation.NavigationErrorReason
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkState
import com.alrolor.charamelmini.domain.work.navigation.navigationWorkStateOrNull

// AppSnapshotからPopup表示状態へ変換する。ユーザー確認待ちのModeSwitchを施設音声検索より優先する。
fun toPopupUiState(appSnapshot: AppSnapshot, appDisplaySnapshot: AppDisplaySnapshot): PopupUiState {
    // Only the first ModeSwitch pause reason counts; any later ones in the list are ignored here.
    val modeSwitch = appSnapshot.appControlSnapshot.pauseReasons
        .filterIsInstance<AppPauseReason.ModeSwitch>()
        .firstOrNull()

    // A mode switch without user confirmation shows no popup and lets the checks below decide.
    if (modeSwitch != null && modeSwitch.userConfirm) {
        return PopupUiState.ModeSwitch(
            requestId = modeSwitch.requestId,
            modeData = modeSwitch.modeData,
        )
    }

    val facilityState = appSnapshot.facilityStateOrNull()
    // While voice search is on, this popup hides any guide-confirm, docent or guide-end popup the
    // later checks would give.
    if (facilityState != null && facilityState.voiceSearch) {
        val sttServiceState = appSnapshot.sttServiceSnapshot.state
        // Any STT state other than Recognized leaves facilityData null and searchFailed false.
        val recognized = sttServiceState as? SttServiceState.Recognized
        val searchedFacilityData = recognized
            ?.let { appSnapshot.findFacility(facilityState.guideName, it.text) }

        // Recognized "xyz" with no hit gives searchFailed true, while recognized blank text gives
        // false. facilityIndex is null when the match lies in another category, since indexOf then
        // yields -1 and takeIf drops it.
        return PopupUiState.FacilityVoiceSearch(
            sttServiceState = sttServiceState,
            facilityData = searchedFacilityData,
            searchFailed = recognized != null &&
                    recognized.text.isNotBlank() &&
                    searchedFacilityData == null,
            // Selecting works within the current category only, indexed as the facility work
            // lists it (tab 0 every category).
            facilityIndex = searchedFacilityData?.let { found ->
                appSnapshot.facilityDataOrNull(facilityState.guideName)
                    ?.facilityCategoryDataList
                    ?.facilityDataListOf(facilityState.categoryIndex)
                    ?.indexOf(found)
                    ?.takeIf { it >= 0 }
            },
        )
    }

    val facilityPhase = facilityState?.phaseState
    // Guide confirmation is only asked from the Detail phase; the flag is ignored in any other
    // facility phase.
    if (facilityPhase is FacilityPhaseState.Detail && facilityPhase.guideConfirm) {
        return PopupUiState.FacilityGuideConfirm
    }

    val docent = appSnapshot.docentSnapshotOrNull()
    // A List phase with any other option state falls through to the navigation check, as does an
    // image or video phase whose endConfirm is null.
    when (val docentPhase = docent?.phaseState) {
        is DocentPhaseState.List -> when (docentPhase.locationOptionSelectState) {
            DocentLocationOptionSelectState.CurrentLocationOrLocation ->
                return PopupUiState.DocentLocationCurrentOrMove(docent.loopOption)

            DocentLocationOptionSelectState.CurrentLocationOnly ->
                return PopupUiState.DocentCurrentLocationOnly(docent.loopOption)

            else -> Unit
        }

        is DocentPhaseState.TtsSynthesizing -> return PopupUiState.DocentTtsSynthesizing
        is DocentPhaseState.ImageArrived ->
            if (docentPhase.endConfirm != null) return PopupUiState.DocentPlayEndConfirm

        is DocentPhaseState.VideoArrived ->
            if (docentPhase.endConfirm != null) return PopupUiState.DocentPlayEndConfirm

        else -> Unit
    }

    // A touch during a guided move pauses navigation and asks whether to end the guide.
    val navigation = appSnapshot.navigationWorkStateOrNull()
    // All three conditions must hold; a pause with another error reason or without touchPaused
    // shows no popup.
    if (navigation is NavigationWorkState.NavigateError &&
        navigation.errorReason == NavigationErrorReason.Pause &&
        navigation.commonData.touchPaused
    ) {
        // Docent moving is checked before facility moving and before test move; if none applies,
        // the paused navigation shows no popup.
        val target = when {
            docent?.phaseState is DocentPhaseState.Moving -> GuideEndTarget.Docent
            facilityPhase is FacilityPhaseState.Moving -> GuideEndTarget.Facility
            appSnapshot.modeStateOrNull()?.modeTypeState is ModeTypeState.TestMove -> GuideEndTarget.TestMove
            else -> null
        }
        if (target != null) {
            // waitingCount is copied from each new snapshot, so the shown countdown follows the
            // navigation state.
            return PopupUiState.GuideEndConfirm(target, navigation.waitingCount)
        }
    }

    return PopupUiState.None
}

/**
 * Blank text or an unknown guide yields null. Otherwise all categories are flattened, so the hit
 * may fall outside the current category, and getOrNull turns any index outside the flattened list
 * into null.
 */
private fun AppSnapshot.findFacility(guideName: String, text: String): FacilityData? {
    if (text.isBlank()) {
        return null
    }

    val facilityData = facilityDataOrNull(guideName) ?: return null

    // Categories are scanned in list order; the facility search ranks a hit in the name over one
    // in the keywords over one in the guide text. For example, "cafe" matches "Cafe Lounge".
    return facilityData.facilityCategoryDataList
        .flatMap { category -> category.facilityDataList }
        .let { facilities -> facilities.getOrNull(facilities.indexOfFacilitySearch(text)) }
}
