/*
 * Serializable promotion-mode settings: a stay time in seconds, standby entries and
 * point-of-interest data.
 */
package com.alrolor.charamelmini.data.mode.impl

import com.alrolor.charamelmini.data.task.impl.PoiDataDto
import kotlinx.serialization.Serializable

@Serializable
data class PromoteTypeDto(
    val staySec: Int,
    val standbyList: List<GuideStandbyDto>,
    val poiList: List<PoiDataDto>
)
