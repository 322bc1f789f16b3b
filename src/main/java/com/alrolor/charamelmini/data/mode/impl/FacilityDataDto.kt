/*
 * Serializable record for one facility, with its name read from the "facilityName" key.
 */
package com.alrolor.charamelmini.data.mode.impl

import com.alrolor.charamelmini.data.task.impl.ContentIconDto
import com.alrolor.charamelmini.data.task.impl.PoiDataDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only icon and imageList may be absent; any other missing field fails decoding.
 */
@Serializable
data class FacilityDataDto(
    @SerialName("facilityName")
    val name: String,
    val icon: ContentIconDto? = null,
    val poi: PoiDataDto,
    val ttsText: String,
    val imageList: List<String> = emptyList(),
    val descText: String,
    val userTimeoutSec: Int,
    val isAccompanyGuide: Boolean,
)
