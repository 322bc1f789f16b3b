package com.alrolor.charamelmini.domain.service.robot

import com.alrolor.charamelmini.port.robot.RobotMap
import com.alrolor.charamelmini.port.robot.RobotPoi
import com.alrolor.charamelmini.port.robot.RobotPose

/**
 * Null fields mean the value has not been reported yet. poiList starts empty rather than null.
 * pose is the robot pose read at the last robot event, and lastPoi the last POI arrived at.
 */
data class RobotServiceSnapshot(
    val lifeState: LifeState? = null,
    val navigationState: NavigationState? = null,
    val charging: Boolean? = null,
    val emergencyStopped: Boolean? = null,
    val batteryLevel: Int? = null,
    val robotMap: RobotMap? = null,
    val poiList: List<RobotPoi> = emptyList(),
    val robotSN: String? = null,
    val personState: PersonState? = null,
    val localized: Boolean? = null,
    val pose: RobotPose? = null,
    val lastPoi: String? = null,
)
