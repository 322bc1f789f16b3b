/*
 * Serializable standby entry that bundles poiData, ttsText and a standby screen, all three
 * required.
 */
package com.alrolor.charamelmini.data.mode.impl

import kotlinx.serialization.Serializable

@Serializable
data class GuideStandbyDto(
    val poiData: PoiDataDto,
    val ttsText: String,
    val screen: StandbyScreenDto
)
