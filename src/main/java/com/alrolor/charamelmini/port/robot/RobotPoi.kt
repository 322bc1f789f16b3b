/*
 * Named pose on a map: x, y position and theta angle.
 */
package com.alrolor.charamelmini.port.robot

data class RobotPoi(
    val name: String,
    val x: Float,
    val y: Float,
    val theta: Float,
)
