/*
 * Models the text-to-speech service's lifecycle: idle, synthesizing given text with an option,
 * ready with an output path, or failed with a throwable.
 */
package com.alrolor.charamelmini.domain.service.tts

import com.alrolor.charamelmini.port.tts.TtsOption

sealed interface TtsServiceState {
    data object Idle : TtsServiceState
    data class Synthesizing(
        val text: String,
        val option: TtsOption
    ) : TtsServiceState

    data class Ready(
        val outputPath: String,
        val option: TtsOption
    ) : TtsServiceState

    data class Error(
        val throwable: Throwable
    ) : TtsServiceState
}
