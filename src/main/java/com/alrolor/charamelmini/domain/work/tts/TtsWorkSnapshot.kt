/*
 * TTS state holding the last requested text and synthesized file path, both empty by default.
 */
package com.alrolor.charamelmini.domain.work.tts

data class TtsWorkSnapshot(
    val text: String = "",
    val outputPath: String = "",
)
