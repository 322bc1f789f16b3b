/*
 * Contract for synthesizing text into an audio file at outputPath, reporting a TtsResult.
 */
package com.alrolor.charamelmini.port.tts

interface TtsPort {

	suspend fun synthesize(
		text: String,
		option: TtsOption,
		outputPath: String,
		timeoutSec: Int
	): TtsResult
}
