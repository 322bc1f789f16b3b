/*
 * Serializable list of event items with optional keyed speech; input must supply events.
 */
package com.alrolor.charamelmini.data.mode.impl

import kotlinx.serialization.Serializable

@Serializable
data class EventDto(
    val tts: Map<String, SpeechDto>? = null,
    val events: List<EventItemDto>,
)
