/*
 * Bundles the language, voice and volume passed to a TtsPort synthesis call.
 */
package com.alrolor.charamelmini.port.tts

data class TtsOption(
    val language: TtsLanguage,
    val voice: TtsVoice,
    val volume: Float
)
