package com.alrolor.charamelmini.data.mode.impl

import kotlinx.serialization.Serializable

/**
 * 도슨트 항목 하나를 나타내는 직렬화 DTO.
 * - name, script, scriptSpeech, altSpeech: 키별 값을 담는 맵
 */
@Serializable
data class DocentItemDto(
    val name: Map<String, String>,
    val poi: String,
    val poiName: String,
    val playType: PlayTypeDto,
    val thumbnail: String? = null,
    val images: List<String> = emptyList(),
    val script: Map<String, String>? = null,
    val scriptSpeech: Map<String, SpeechDto>? = null,
    val video: String? = null,
    val videoSound: Boolean = true,
    val altSpeech: Map<String, SpeechDto>? = null,
    val autoMoveNext: Boolean = true,
    val autoMoveWaitSec: Int = 0,
)
