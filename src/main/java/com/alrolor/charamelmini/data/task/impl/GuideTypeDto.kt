/*
 * Holds standby entries and guide entries as two separate lists serialized together; both lists
 * must be present when decoding.
 */
package com.alrolor.charamelmini.data.task.impl

import kotlinx.serialization.Serializable

@Serializable
data class GuideTypeDto(
    val standbyList : List<GuideStandbyDto>,
    val guideList: List<GuideDataDto>
)
