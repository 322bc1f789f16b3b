/*
 * Contract for publishing a new text-to-speech service state.
 */
package com.alrolor.charamelmini.domain.service.tts

interface TtsServiceStateWriter {
    fun updateTtsServiceState(
        state: TtsServiceState
    )
}
