/*
 * Robot position x, y with orientation angle theta.
 */
package com.alrolor.charamelmini.port.robot

data class RobotPose(
    val x: Float,
    val y: Float,
    val theta: Float,
)
