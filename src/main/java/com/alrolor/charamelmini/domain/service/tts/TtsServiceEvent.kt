/*
 * A synthesis reports one of two outcomes: the finished file's path with its options, or the
 * failure's throwable.
 */
package com.alrolor.charamelmini.domain.service.tts

import com.alrolor.charamelmini.port.tts.TtsOption

sealed interface TtsServiceEvent {
    data class SynthesizedCompleted(
        val outputPath: String,
        val option: TtsOption
    ) : TtsServiceEvent

    data class SynthesizedFailed(
        val throwable: Throwable
    ) : TtsServiceEvent
}
