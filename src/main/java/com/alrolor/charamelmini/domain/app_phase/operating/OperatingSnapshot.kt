package com.alrolor.charamelmini.domain.app_phase.operating

import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.user_check.UserCheckState
import com.alrolor.charamelmini.domain.work.audio.AudioWorkState
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkState
import com.alrolor.charamelmini.domain.work.video.VideoWorkState

/**
 * Every field defaults to null, so OperatingSnapshot() is the empty snapshot that OperatingWork
 * starts the operating phase with.
 */
data class OperatingSnapshot(
    val modeSnapshot: ModeSnapshot? = null,
    val navigationWorkState: NavigationWorkState? = null,
    val videoWorkState: VideoWorkState? = null,
    val audioWorkState: AudioWorkState? = null,
    val userCheckState: UserCheckState? = null,
    val desiredMode: ModeData? = null
)
