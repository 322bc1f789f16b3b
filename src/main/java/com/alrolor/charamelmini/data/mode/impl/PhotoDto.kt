/*
 * Serializable photo data in which frames and images are required, while both speech maps and
 * noFrameAt fall back to defaults when absent.
 */
package com.alrolor.charamelmini.data.mode.impl

import kotlinx.serialization.Serializable

@Serializable
data class PhotoDto(
    val tts: Map<String, SpeechDto>? = null,
    val pageTts: Map<String, Map<String, SpeechDto>> = emptyMap(),
    val frames: List<String>,
    val noFrameAt: Int? = null,
    val images: List<String>
)
