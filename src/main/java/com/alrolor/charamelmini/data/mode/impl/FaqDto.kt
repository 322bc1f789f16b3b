/*
 * Serializable FAQ data: tts defaults to null, categories to empty, and items must be present.
 */
package com.alrolor.charamelmini.data.mode.impl

import kotlinx.serialization.Serializable

@Serializable
data class FaqDto(
    val tts: Map<String, SpeechDto>? = null,
    val categories: List<CategoryDto> = emptyList(),
    val items: List<FaqItemDto>
)
