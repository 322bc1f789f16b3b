/*
 * Holds the same mapping as GoogleCloudTtsImpl, from the app's TtsLanguage and TtsVoice enums to
 * Google language codes and voice names.
 */
package com.alrolor.charamelmini.port.tts

class GoogleCloudTtsRequestMapper {

    private fun TtsLanguage.toGoogleLanguage(): String =
        when (this) {
            TtsLanguage.Kor -> "ko-KR"
            TtsLanguage.Eng -> "en-US"
        }

    private fun TtsVoice.toGoogleVoice(): String =
        when (this) {
            TtsVoice.KoreanStandardA -> "ko-KR-Standard-A"
        }
}
