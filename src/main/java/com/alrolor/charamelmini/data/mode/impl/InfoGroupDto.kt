package com.alrolor.charamelmini.data.mode.impl

import com.alrolor.charamelmini.data.task.impl.ContentIconDto
import kotlinx.serialization.Serializable

/**
 * 案内グループ Dto
 */
@Serializable
data class InfoGroupDto(
    val infoName: String,
    val icon: ContentIconDto? = null,
    val infoDataList: List<InfoDataDto>,
)
