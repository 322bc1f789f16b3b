package com.alrolor.charamelmini.ui.body

import com.alrolor.charamelmini.domain.app_phase.AppControlSnapshot
import com.alrolor.charamelmini.domain.work.audio.AudioWorkState

/**
 * audioState is null outside the operating phase; both fields start null.
 */
data class BodyCommonUiState(
    val audioState: AudioWorkState?,
    val appControlState: AppControlSnapshot.State?
)
