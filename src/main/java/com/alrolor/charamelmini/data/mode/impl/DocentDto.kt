/*
 * Serializable docent data: required groups, plus an optional string-keyed speech map defaulting
 * to null.
 */
package com.alrolor.charamelmini.data.mode.impl

import kotlinx.serialization.Serializable

@Serializable
data class DocentDto(
    val tts: Map<String, SpeechDto>? = null,
    val groups: List<DocentGroupDto>,
)
