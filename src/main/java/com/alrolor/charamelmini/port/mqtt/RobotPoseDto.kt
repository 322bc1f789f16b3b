/*
 * kotlinx.serialization model of a pose: three Float fields x, y and theta.
 */
package com.alrolor.charamelmini.port.mqtt

import kotlinx.serialization.Serializable

@Serializable
data class RobotPoseDto(
    val x: Float,
    val y: Float,
    val theta: Float
)
