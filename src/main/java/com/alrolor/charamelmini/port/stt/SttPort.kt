/*
 * Speech-to-text entry point: a suspending call that takes options and a text callback.
 */
package com.alrolor.charamelmini.port.stt

interface SttPort {
    suspend fun recognize(
        option: SttOption,
        onPartialResult: (String) -> Unit,
    ): SttResult
}
