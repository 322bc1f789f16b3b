/*
 * Serializable group of docent items, where kotlinx.serialization fills in defaults for absent
 * fields; items has no default, so decoding fails without it.
 */
package com.alrolor.charamelmini.data.mode.impl

import kotlinx.serialization.Serializable

@Serializable
data class DocentGroupDto(
    val name: Map<String, String>? = null,
    val image: String? = null,
    val disabledLanguages: List<String> = emptyList(),
    val tts: Map<String, SpeechDto>? = null,
    val enabled: Boolean = true,
    val items: List<DocentItemDto>,
)
