package com.alrolor.charamelmini.domain.app_phase.operating

import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.user_check.UserCheckState
import com.alrolor.charamelmini.domain.work.audio.AudioWorkSnapshot
import com.alrolor.charamelmini.domain.work.charge.ChargeWorkState
import com.alrolor.charamelmini.domain.work.media_clear.MediaClearSnapshot
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkState
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkSnapshot
import com.alrolor.charamelmini.domain.work.tts.TtsWorkSnapshot
import com.alrolor.charamelmini.domain.work.video.VideoWorkSnapshot

/**
 * Every field has a default, so OperatingSnapshot() is the empty snapshot that OperatingWork
 * starts the operating phase with.
 */
data class OperatingSnapshot(
    val modeSnapshot: ModeSnapshot? = null,
    val navigationWorkState: NavigationWorkState? = null,
    val videoWorkSnapshot: VideoWorkSnapshot = VideoWorkSnapshot(),
    val audioWorkSnapshot: AudioWorkSnapshot = AudioWorkSnapshot(),
    val userCheckState: UserCheckState? = null,
    val desiredMode: ModeData? = null,
    val chargeWorkState: ChargeWorkState = ChargeWorkState.Stopped,
    val speakWorkSnapshot: SpeakWorkSnapshot = SpeakWorkSnapshot.Idle,
    val ttsWorkSnapshot: TtsWorkSnapshot = TtsWorkSnapshot(),
    val mediaClearSnapshot: MediaClearSnapshot = MediaClearSnapshot(speakKey = null, videoKey = null),
)
