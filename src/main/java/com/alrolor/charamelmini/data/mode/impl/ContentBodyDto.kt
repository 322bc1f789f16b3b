package com.alrolor.charamelmini.data.mode.impl

import kotlinx.serialization.Serializable

/**
 * Top-level shape of the content document.
 */
@Serializable
data class ContentBodyDto(
    val schemaVersion: Int,
    val languages: List<String>,
    val missionModes: Map<String, String> = emptyMap(),
    val commonTts: Map<String, Map<String, SpeechDto>> = emptyMap(),
    val modes: List<ModeDto>,
)
