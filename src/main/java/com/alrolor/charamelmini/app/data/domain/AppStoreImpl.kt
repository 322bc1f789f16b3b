/*
 * AppStoreImpl keeps the app-wide snapshot and the log in two MutableStateFlows and exposes each
 * as a read-only StateFlow for observers. Writers never replace a value directly:
 * updateAppSnapshot and addLog both go through update, which builds the next value from the
 * current one. The three log helpers all end in addLog, each wrapping its input in an AppLogData
 * before a timestamped AppLogEntry is appended. The two flows share no state and need no call
 * order, since both start with ready default values.
 */
package com.alrolor.charamelmini.app.data.domain

import com.alrolor.charamelmini.domain.app_phase.AppControlSnapshot
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState
import com.alrolor.charamelmini.domain.service.app_update.AppUpdateServiceSnapshot
import com.alrolor.charamelmini.domain.service.croms.CromsServiceSnapshot
import com.alrolor.charamelmini.domain.service.croms.CromsServiceState
import com.alrolor.charamelmini.domain.service.ctm.CtmServiceSnapshot
import com.alrolor.charamelmini.domain.service.language.LanguageServiceSnapshot
import com.alrolor.charamelmini.domain.service.robot.RobotServiceSnapshot
import com.alrolor.charamelmini.domain.service.stt.SttServiceSnapshot
import com.alrolor.charamelmini.domain.service.tts.TtsServiceSnapshot
import com.alrolor.charamelmini.domain.work.croms_mission.CromsMissionSnapshot
import com.alrolor.charamelmini.domain.work.map_upload.MapUploadSnapshot
import com.alrolor.charamelmini.domain.work.photo_upload.PhotoUploadSnapshot
import com.alrolor.charamelmini.port.mqtt.MqttEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * [AppStore]、[AppSnapshotWriter] および [AppLogWriter] のインメモリ実装。
 *
 * MutableStateFlow + StateFlow でリアクティブ状態を管理する。
 */
internal class AppStoreImpl : AppStore, AppSnapshotWriter, AppLogWriter {

    // --- AppStore ---
    private val snapshotMsf = MutableStateFlow(
        AppSnapshot(
            robotServiceSnapshot = RobotServiceSnapshot(),
            ctmServiceSnapshot = CtmServiceSnapshot(),
            ttsServiceSnapshot = TtsServiceSnapshot(),
            sttServiceSnapshot = SttServiceSnapshot(),
            appUpdateServiceSnapshot = AppUpdateServiceSnapshot(),
            appPhaseState = AppPhaseState.Idle,
            appControlSnapshot = AppControlSnapshot(),
            languageServiceSnapshot = LanguageServiceSnapshot(),
            cromsServiceSnapshot = CromsServiceSnapshot(CromsServiceState.Disconnected, null),
            mapUploadSnapshot = MapUploadSnapshot(
                pending = false,
                uploading = false,
                failCount = 0,
                waitSec = 0,
                errorMsg = null,
            ),
            photoUploadSnapshot = PhotoUploadSnapshot(),
            cromsMissionSnapshot = CromsMissionSnapshot(),
            audioVolume = 0,
        ),
    )
    /**
     * Collectors get the current snapshot at once, then later ones; a transform that returns an
     * equal snapshot emits nothing.
     */
    override val appSnapshotSf: StateFlow<AppSnapshot> = snapshotMsf.asStateFlow()

    override fun updateAppSnapshot(transform: (AppSnapshot) -> AppSnapshot) {
        // update runs a compare-and-set loop and retries the transform if another writer changed
        // the value meanwhile, so transform may run more than once and should have no side
        // effects.
        snapshotMsf.update(transform)
    }

    // --- AppLogWriter ---
    private val appLogMsf = MutableStateFlow(AppLog())
    override val appLogSf: StateFlow<AppLog> = appLogMsf.asStateFlow()

    /**
     * The timestamp is read inside the update lambda, so a retried update stamps the entry again
     * with a fresh time.
     */
    override fun addLog(level: LogLevel, data: AppLogData) {
        appLogMsf.update {
            // append returns a new AppLog, which becomes the flow's next value.
            it.append(
                AppLogEntry(
                    timestampMs = System.currentTimeMillis(),
                    level = level,
                    data = data,
                )
            )
        }
    }
    /**
     * For example, addMqttLog(INFO, e) ends up as addLog(INFO, MqttLog(e)).
     */
    override fun addMqttLog(level: LogLevel, event: MqttEvent) = addLog(level, MqttLog(event))
    override fun addTextLog(level: LogLevel, message: String) = addLog(level, TextLog(message))
}
