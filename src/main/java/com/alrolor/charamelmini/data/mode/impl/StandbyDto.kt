/*
 * Serializable standby setup; decoding fails when the required positions list is missing.
 */
package com.alrolor.charamelmini.data.mode.impl

import kotlinx.serialization.Serializable

@Serializable
data class StandbyDto(
    val positions: List<StandbyPositionDto>
)
