/*
 * Gathers the snapshots of the services, the app phase and control state, and the upload and
 * mission work into one immutable value, together with the audio volume. Unlike
 * AppDisplaySnapshot, no field has a default, so whoever builds it must supply every part. Changes
 * go through copy, which produces a new AppSnapshot rather than altering this one.
 */
package com.alrolor.charamelmini.app.data.domain

import com.alrolor.charamelmini.domain.app_phase.AppControlSnapshot
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState
import com.alrolor.charamelmini.domain.service.app_update.AppUpdateServiceSnapshot
import com.alrolor.charamelmini.domain.service.croms.CromsServiceSnapshot
import com.alrolor.charamelmini.domain.service.ctm.CtmServiceSnapshot
import com.alrolor.charamelmini.domain.service.language.LanguageServiceSnapshot
import com.alrolor.charamelmini.domain.service.robot.RobotServiceSnapshot
import com.alrolor.charamelmini.domain.service.stt.SttServiceSnapshot
import com.alrolor.charamelmini.domain.service.tts.TtsServiceSnapshot
import com.alrolor.charamelmini.domain.work.croms_mission.CromsMissionSnapshot
import com.alrolor.charamelmini.domain.work.map_upload.MapUploadSnapshot
import com.alrolor.charamelmini.domain.work.photo_upload.PhotoUploadSnapshot

data class AppSnapshot(
    val robotServiceSnapshot: RobotServiceSnapshot,
    val ctmServiceSnapshot: CtmServiceSnapshot,
    val ttsServiceSnapshot: TtsServiceSnapshot,
    val sttServiceSnapshot: SttServiceSnapshot,
    val appUpdateServiceSnapshot: AppUpdateServiceSnapshot,
    val appPhaseState: AppPhaseState,
    val appControlSnapshot: AppControlSnapshot,
    val languageServiceSnapshot: LanguageServiceSnapshot,
    val cromsServiceSnapshot: CromsServiceSnapshot,
    val mapUploadSnapshot: MapUploadSnapshot,
    val photoUploadSnapshot: PhotoUploadSnapshot,
    val cromsMissionSnapshot: CromsMissionSnapshot,
    val audioVolume: Int,
)
