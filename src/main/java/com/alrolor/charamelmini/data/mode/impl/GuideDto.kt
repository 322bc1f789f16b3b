/*
 * Serializable guide content that pairs standby data with home data.
 */
package com.alrolor.charamelmini.data.mode.impl

import kotlinx.serialization.Serializable

@Serializable
data class GuideDto(
    val standby: StandbyDto,
    val home: HomeDto,
)
