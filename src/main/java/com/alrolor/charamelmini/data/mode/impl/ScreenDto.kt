/*
 * Kotlinx-serializable screen entry: layout, mediaType and media must be present, while text,
 * durationSec and tts are optional and default to null.
 */
package com.alrolor.charamelmini.data.mode.impl

import kotlinx.serialization.Serializable

@Serializable
data class ScreenDto(
    val layout: LayoutDto,
    val text: Map<String, String>? = null,
    val mediaType: MediaTypeDto,
    val media: List<Map<String, String>>,
    val durationSec: Int? = null,
    val tts: Map<String, SpeechDto>? = null
)
