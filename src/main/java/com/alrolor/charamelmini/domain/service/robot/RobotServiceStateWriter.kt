/*
 * Declares one setter per RobotServiceSnapshot field, each taking a non-null value, so through
 * this interface a reported field can be replaced but never cleared back to null.
 */
package com.alrolor.charamelmini.domain.service.robot

import com.alrolor.charamelmini.port.robot.RobotMap
import com.alrolor.charamelmini.port.robot.RobotPoi
import com.alrolor.charamelmini.port.robot.RobotPose

interface RobotServiceStateWriter {
    fun updateLifeState(state: LifeState)

    fun updateNavigationState(state: NavigationState)

    fun updatePersonState(state: PersonState)

    fun updateCharging(charging: Boolean)

    fun updateEmergencyStopped(stopped: Boolean)

    fun updateBatteryLevel(level: Int)

    fun updateMap(map: RobotMap)

    /**
     * Replaces the whole POI list at once.
     */
    fun updatePoiList(poiList: List<RobotPoi>)

    fun updateRobotSN(robotSN: String)

    fun updateLocalized(localized: Boolean)

    fun updatePose(pose: RobotPose)

    fun updateLastPoi(poi: String)
}
