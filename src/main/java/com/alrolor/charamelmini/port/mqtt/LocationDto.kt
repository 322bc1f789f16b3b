/*
 * Serializable pose of x, y and theta; type defaults to "location".
 */
package com.alrolor.charamelmini.port.mqtt

import kotlinx.serialization.Serializable

@Serializable
data class LocationDto(
    val type : String = "location",
    val x: Float,
    val y: Float,
    val theta: Float
)
