/*
 * Recognition outcome, either transcript text or the throwable; sealed, so matching with when is
 * exhaustive.
 */
package com.alrolor.charamelmini.port.stt

sealed interface SttResult {
    data class Success(
        val text: String,
    ) : SttResult

    data class Error(
        val throwable: Throwable,
    ) : SttResult
}
