/*
 * Serializable facility category: a name read from "categoryName" plus its nested FacilityDataDto
 * entries.
 */
package com.alrolor.charamelmini.data.mode.impl

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FacilityCategoryDataDto(
    @SerialName("categoryName")
    val name: String,
    val facilityList: List<FacilityDataDto>,
)
