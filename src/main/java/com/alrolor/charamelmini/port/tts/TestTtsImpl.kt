/*
 * Simulates a failing synthesizer: every call waits 3 seconds, ignores its arguments and returns
 * TtsResult.Error without writing a file.
 */
package com.alrolor.charamelmini.port.tts

import kotlinx.coroutines.delay

class TestTtsImpl : TtsPort {

    override suspend fun synthesize(
        text: String,
        option: TtsOption,
        outputPath: String,
        timeoutSec: Int
    ): TtsResult {

        delay(3_000)

        return TtsResult.Error(
            RuntimeException("TEST: TTS synthesis failed")
        )
    }
}
