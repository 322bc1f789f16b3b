package com.alrolor.charamelmini.ui.body

import com.alrolor.charamelmini.domain.app_phase.AppControlSnapshot
import com.alrolor.charamelmini.domain.work.audio.AudioWorkState
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkSnapshot

/**
 * audioState and speakState are null outside the operating phase or with nothing to play; all
 * fields start null.
 */
data class BodyCommonUiState(
    val audioState: AudioWorkState?,
    val appControlState: AppControlSnapshot.State?,
    val speakState: SpeakWorkSnapshot.Playing? = null,
)
