/*
 * Maps the app snapshot, log and display snapshot into the developer panel state. Nothing is shown
 * unless the panel is visible, and then only the data for the selected tab is picked out. DevelVm
 * calls this on every emission of its combined flows.
 */
@file:JvmName("DevelVmKt")

package com.alrolor.charamelmini.ui.devel

import com.alrolor.charamelmini.app.data.display.AppDisplaySnapshot
import com.alrolor.charamelmini.app.data.domain.AppLog
import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.display.devel.DevelTab
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.userCheckStateOrNull

internal fun toDevelUiState(
    appSnapshot: AppSnapshot,
    appLog: AppLog,
    appDisplaySnapshot: AppDisplaySnapshot,
): DevelUiState? {
    val develDisplayState = appDisplaySnapshot.develDisplayState

    // Checked first, so a hidden panel yields null no matter which tab was last selected.
    if (!develDisplayState.visible) {
        return null
    }

    // This when has no else branch, so adding a DevelTab value requires a matching branch here.
    return when (develDisplayState.selectedTab) {
        DevelTab.APP -> DevelUiState.App(
            phase = appSnapshot.appPhaseState,
            executionState = appSnapshot.appControlSnapshot,
        )

        DevelTab.ROBOT -> DevelUiState.Robot(
            snapshot = appSnapshot.robotServiceSnapshot,
        )

        DevelTab.CTM -> DevelUiState.Ctm(
            snapshot = appSnapshot.ctmServiceSnapshot,
        )

        DevelTab.CROMS -> DevelUiState.Croms(
            snapshot = appSnapshot.cromsServiceSnapshot,
        )

        DevelTab.TTS -> DevelUiState.Tts(
            snapshot = appSnapshot.ttsServiceSnapshot,
        )

        DevelTab.STT -> DevelUiState.Stt(
            snapshot = appSnapshot.sttServiceSnapshot,
        )

        DevelTab.APP_UPDATE -> DevelUiState.AppUpdate(
            snapshot = appSnapshot.appUpdateServiceSnapshot,
        )

        // Unlike the plain fields above, these two are looked up through helpers that may return
        // null.
        DevelTab.OPERATING -> DevelUiState.Operating(
            state = appSnapshot.operatingSnapshotOrNull(),
        )

        DevelTab.USER_CHECK -> DevelUiState.UserCheck(
            state = appSnapshot.userCheckStateOrNull(),
        )

        DevelTab.PHOTO_UPLOAD -> DevelUiState.PhotoUpload(
            state = appSnapshot.photoUploadSnapshot,
        )

        DevelTab.LANGUAGE -> DevelUiState.Language(
            snapshot = appSnapshot.languageServiceSnapshot,
        )

        // The log comes from its own flow rather than the snapshot, so log updates reach this tab
        // even when the snapshot is unchanged.
        DevelTab.LOG -> DevelUiState.Log(appLog)

        DevelTab.UI -> DevelUiState.Ui
    }
}
