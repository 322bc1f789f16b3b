/*
 * A serializable category with a facility list; name is stored under the serial name categoryName.
 */
package com.alrolor.charamelmini.data.task.impl

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CategoryDataDto(
    @SerialName("categoryName") val name: String,
    val facilityList: List<FacilityDataDto>
)
