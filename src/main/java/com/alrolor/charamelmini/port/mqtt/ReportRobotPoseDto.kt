package com.alrolor.charamelmini.port.mqtt

import kotlinx.serialization.Serializable

/**
 * 로봇 위치 보고 DTO
 */
@Serializable
data class ReportRobotPoseDto(
    val type: String = "reportRobotPose",
    val robotPos: RobotPoseDto
)
