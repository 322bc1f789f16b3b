/*
 * Holds the TTS service state, which defaults to Idle.
 */
package com.alrolor.charamelmini.domain.service.tts

data class TtsServiceSnapshot(
    val state: TtsServiceState = TtsServiceState.Idle
)
