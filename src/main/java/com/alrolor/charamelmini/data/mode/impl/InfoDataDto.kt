package com.alrolor.charamelmini.data.mode.impl

import com.alrolor.charamelmini.data.task.impl.ContentIconDto
import com.alrolor.charamelmini.data.task.impl.StandbyScreenDto
import kotlinx.serialization.Serializable

/**
 * 案内データ Dto
 */
@Serializable
data class InfoDataDto(
    val name: String,
    val icon: ContentIconDto? = null,
    val ttsText: String,
    val screenData: StandbyScreenDto,
)
