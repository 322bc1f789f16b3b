/*
 * One serializable standby stop; every field, including the nested ScreenDto, is required when
 * decoding.
 */
package com.alrolor.charamelmini.data.mode.impl

import kotlinx.serialization.Serializable

@Serializable
data class StandbyPositionDto(
    val poi: String,
    val poiName: String,
    val staySec: Int,
    val screen: ScreenDto
)
