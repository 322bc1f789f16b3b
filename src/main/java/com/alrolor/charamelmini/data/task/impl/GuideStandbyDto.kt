/*
 * Pairs poiData with its standby screen as one serializable object; neither field has a default,
 * so decoding needs both.
 */
package com.alrolor.charamelmini.data.task.impl

import kotlinx.serialization.Serializable

@Serializable
data class GuideStandbyDto(
    val poiData: PoiDataDto,
    val screen: StandbyScreenDto
)
