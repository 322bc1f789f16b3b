/*
 * kotlinx.serialization model of one facility: the JSON key facilityName fills name, and icon and
 * imageList fall back to null and empty when absent.
 */
package com.alrolor.charamelmini.data.task.impl

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FacilityDataDto(
    @SerialName("facilityName") val name: String,
    val icon: ContentIconDto? = null,
    val poi: PoiDataDto,
    val ttsText: String,
    val imageList: List<MediaDataDto> = emptyList(),
    val descText: String,
    val isAccompanyGuide: Boolean,
)
