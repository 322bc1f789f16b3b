@file:JvmName("PopupVmKt")

package com.alrolor.charamelmini.ui.popup

import com.alrolor.charamelmini.app.data.display.AppDisplaySnapshot
import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.data.mode.FacilityData
import com.alrolor.charamelmini.domain.app_phase.AppPauseReason
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.facilityDataOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.facilityStateOrNull
import com.alrolor.charamelmini.domain.service.stt.SttServiceState

// AppSnapshotからPopup表示状態へ変換する。ユーザー確認待ちのModeSwitchを施設音声検索より優先する。
fun toPopupUiState(appSnapshot: AppSnapshot, appDisplaySnapshot: AppDisplaySnapshot): PopupUiState {
    val modeSwitch = appSnapshot.appControlSnapshot.pauseReasons
        .filterIsInstance<AppPauseReason.ModeSwitch>()
        .firstOrNull()

    // Only the first ModeSwitch reason is checked. If it needs no confirmation, any later
    // ModeSwitch is ignored and facility search is tried.
    if (modeSwitch != null && modeSwitch.userConfirm) {
        return PopupUiState.ModeSwitch(
            requestId = modeSwitch.requestId,
            modeData = modeSwitch.modeData,
        )
    }

    val facilityState = appSnapshot.facilityStateOrNull()
    if (facilityState != null && facilityState.voiceSearch) {
        val sttServiceState = appSnapshot.sttServiceSnapshot.state
        val recognized = sttServiceState as? SttServiceState.Recognized
        val searchedFacilityData = recognized
            ?.let { appSnapshot.findFacility(facilityState.guideName, it.text) }

        // searchFailed stays false before recognition and for blank text, so an empty result there
        // is not shown as a failed search.
        return PopupUiState.FacilityVoiceSearch(
            sttServiceState = sttServiceState,
            facilityData = searchedFacilityData,
            searchFailed = recognized != null &&
                    recognized.text.isNotBlank() &&
                    searchedFacilityData == null,
        )
    }

    return PopupUiState.None
}

private fun AppSnapshot.findFacility(guideName: String, text: String): FacilityData? {
    if (text.isBlank()) {
        return null
    }

    val facilityData = facilityDataOrNull(guideName) ?: return null

    // Categories are scanned in list order, and the first facility whose name contains the text,
    // ignoring case, wins. For example, "cafe" matches "Cafe Lounge".
    return facilityData.facilityCategoryDataList
        .flatMap { category -> category.facilityDataList }
        .firstOrNull { facility -> facility.name.contains(text, ignoreCase = true) }
}
