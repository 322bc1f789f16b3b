/*
 * Outcome of a synthesis: Success carries nothing, and Error keeps the caught throwable.
 */
package com.alrolor.charamelmini.port.tts

sealed interface TtsResult {
	data object Success : TtsResult
	data class Error(
		val throwable: Throwable
	) : TtsResult
}
