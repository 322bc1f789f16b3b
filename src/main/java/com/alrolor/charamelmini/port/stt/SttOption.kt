/*
 * Per-call recognition settings passed to recognize, holding the spoken language.
 */
package com.alrolor.charamelmini.port.stt

data class SttOption(
    val language: SttLanguage,
)
