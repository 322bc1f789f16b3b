/*
 * Simulates speech recognition without audio: it emits three growing partial transcripts for the
 * chosen language, 500 ms apart, through onPartialResult, then returns the last one as Success
 * after about 1.5 seconds.
 */
package com.alrolor.charamelmini.port.stt

import android.util.Log
import kotlinx.coroutines.delay

class TestSttImpl : SttPort {

    override suspend fun recognize(
        option: SttOption,
        onPartialResult: (String) -> Unit
    ): SttResult {

        Log.d("TestStt", "recognize START")

        val texts = when (option.language) {
            SttLanguage.Kor -> listOf("안", "안녕", "안녕하세요")
            SttLanguage.Eng -> listOf("Hel", "Hello", "Hello there")
        }

        for (text in texts) {
            delay(500L)
            Log.d("TestStt", "partial=$text")
            onPartialResult(text)
        }

        Log.d("TestStt", "recognized=${texts.last()}")

        return SttResult.Success(texts.last())
    }
}
