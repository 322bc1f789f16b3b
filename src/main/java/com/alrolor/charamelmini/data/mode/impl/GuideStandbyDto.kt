/*
 * Serializable standby entry that bundles poiData, ttsText and a standby screen, all three
 * required.
 */
package com.alrolor.charamelmini.data.mode.impl

import com.alrolor.charamelmini.data.task.impl.PoiDataDto
import com.alrolor.charamelmini.data.task.impl.StandbyScreenDto
import kotlinx.serialization.Serializable

@Serializable
data class GuideStandbyDto(
    val poiData: PoiDataDto,
    val ttsText: String,
    val screen: StandbyScreenDto
)
