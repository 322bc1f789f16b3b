/*
 * Serializable holder for a list of PoiDataDto entries under the key poiList.
 */
package com.alrolor.charamelmini.data.task.impl

import kotlinx.serialization.Serializable

@Serializable
data class PatrolTypeDto(
    val poiList: List<PoiDataDto>
)
