/*
 * Models what the developer panel shows for the selected tab. Each variant wraps the slice of app
 * state that its tab inspects, and toDevelUiState builds it from the latest snapshots.
 */
package com.alrolor.charamelmini.ui.devel

import com.alrolor.charamelmini.app.data.domain.AppLog
import com.alrolor.charamelmini.domain.app_phase.AppControlSnapshot
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.OperatingSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.user_check.UserCheckState
import com.alrolor.charamelmini.domain.service.app_update.AppUpdateServiceSnapshot
import com.alrolor.charamelmini.domain.service.croms.CromsServiceSnapshot
import com.alrolor.charamelmini.domain.service.ctm.CtmServiceSnapshot
import com.alrolor.charamelmini.domain.service.language.LanguageServiceSnapshot
import com.alrolor.charamelmini.domain.service.robot.RobotServiceSnapshot
import com.alrolor.charamelmini.domain.service.stt.SttServiceSnapshot
import com.alrolor.charamelmini.domain.service.tts.TtsServiceSnapshot
import com.alrolor.charamelmini.domain.work.photo_upload.PhotoUploadSnapshot

sealed interface DevelUiState {

    /**
     * Pairs the current phase, which may be absent, with the non-null control snapshot.
     */
    data class App(
        val phase: AppPhaseState?,
        val executionState: AppControlSnapshot,
    ) : DevelUiState

    /**
     * A null snapshot is passed through unchanged, so the view must render the absent case; Ctm,
     * Croms, Tts, Stt and AppUpdate follow the same rule.
     */
    data class Robot(
        val snapshot: RobotServiceSnapshot?,
    ) : DevelUiState

    data class Ctm(
        val snapshot: CtmServiceSnapshot?,
    ) : DevelUiState

    data class Croms(
        val snapshot: CromsServiceSnapshot?,
    ) : DevelUiState

    data class Tts(
        val snapshot: TtsServiceSnapshot?,
    ) : DevelUiState

    data class Stt(
        val snapshot: SttServiceSnapshot?,
    ) : DevelUiState

    data class AppUpdate(
        val snapshot: AppUpdateServiceSnapshot?,
    ) : DevelUiState

    /**
     * Null here comes from operatingSnapshotOrNull finding nothing; UserCheck works the same way
     * with userCheckStateOrNull.
     */
    data class Operating(
        val state: OperatingSnapshot?,
    ) : DevelUiState

    data class UserCheck(
        val state: UserCheckState?,
    ) : DevelUiState

    /**
     * PhotoUpload and Language hold non-null values, so these tabs always have data to show.
     */
    data class PhotoUpload(
        val state: PhotoUploadSnapshot,
    ) : DevelUiState

    data class Language(
        val snapshot: LanguageServiceSnapshot,
    ) : DevelUiState

    data class Log(
        val log: AppLog,
    ) : DevelUiState

    /**
     * Carries no data, since the UI tab reads nothing from the snapshots.
     */
    data object Ui : DevelUiState
}
