/*
 * App-level voice choice; GoogleCloudTtsImpl maps each constant to a Google voice name.
 */
package com.alrolor.charamelmini.port.tts

enum class TtsVoice {
    KoreanStandardA
}
