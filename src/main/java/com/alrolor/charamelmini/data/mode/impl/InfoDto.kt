/*
 * Kotlinx-serializable holder of info items and a tts map that defaults to null.
 */
package com.alrolor.charamelmini.data.mode.impl

import kotlinx.serialization.Serializable

@Serializable
data class InfoDto(
    val tts: Map<String, SpeechDto>? = null,
    val items: List<InfoItemDto>
)
