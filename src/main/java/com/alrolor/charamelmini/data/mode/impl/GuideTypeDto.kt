/*
 * Serializable holder of the standby entries and guide entries; both lists must be present when
 * decoded.
 */
package com.alrolor.charamelmini.data.mode.impl

import kotlinx.serialization.Serializable

@Serializable
data class GuideTypeDto(
    val standbyList: List<GuideStandbyDto>,
    val guideList: List<GuideDataDto>
)
