/*
 * Implements the robot-state setters by rewriting the robotServiceSnapshot held inside the
 * app-wide AppSnapshot. Each setter hands snapshotWriter.updateAppSnapshot a function that takes
 * the current AppSnapshot and takes its robot snapshot, or a default one when none exists yet. The
 * function copies that robot snapshot with one field changed and returns the AppSnapshot copied
 * with the new robot snapshot. All other fields are carried over, so setters may be called in any
 * order. The class keeps no state beyond the writer.
 */
package com.alrolor.charamelmini.domain.service.robot

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.app.data.domain.AppSnapshotWriter
import com.alrolor.charamelmini.port.robot.RobotMap
import com.alrolor.charamelmini.port.robot.RobotPoi
import com.alrolor.charamelmini.port.robot.RobotPose

class RobotServiceStateWriterImpl(
    private val snapshotWriter: AppSnapshotWriter
) : RobotServiceStateWriter {
    // Falls back to an empty robot snapshot when none has been stored yet
    private fun AppSnapshot.robotSnapshotOrEmpty(): RobotServiceSnapshot =
        robotServiceSnapshot ?: RobotServiceSnapshot()

    /**
     * Each setter builds its result from the AppSnapshot passed into the lambda, not from a value
     * read earlier, so the base is whatever updateAppSnapshot supplies.
     */
    override fun updateLifeState(state: LifeState) {
        snapshotWriter.updateAppSnapshot { appSnapshot ->
            appSnapshot.copy(robotServiceSnapshot = appSnapshot.robotSnapshotOrEmpty().copy(lifeState = state))
        }
    }

    override fun updateNavigationState(state: NavigationState) {
        snapshotWriter.updateAppSnapshot { appSnapshot ->
            appSnapshot.copy(robotServiceSnapshot = appSnapshot.robotSnapshotOrEmpty().copy(navigationState = state))
        }
    }

    override fun updatePersonState(state: PersonState) {
        snapshotWriter.updateAppSnapshot { appSnapshot ->
            appSnapshot.copy(robotServiceSnapshot = appSnapshot.robotSnapshotOrEmpty().copy(personState = state))
        }
    }

    override fun updateCharging(charging: Boolean) {
        snapshotWriter.updateAppSnapshot { appSnapshot ->
            appSnapshot.copy(robotServiceSnapshot = appSnapshot.robotSnapshotOrEmpty().copy(charging = charging))
        }
    }

    override fun updateEmergencyStopped(stopped: Boolean) {
        snapshotWriter.updateAppSnapshot { appSnapshot ->
            appSnapshot.copy(robotServiceSnapshot = appSnapshot.robotSnapshotOrEmpty().copy(emergencyStopped = stopped))
        }
    }

    /**
     * Example: with no robot snapshot yet, updateBatteryLevel(80) yields one with batteryLevel 80,
     * every other field null and poiList empty. With a snapshot already present, only batteryLevel
     * changes. No range check is made on level.
     */
    override fun updateBatteryLevel(level: Int) {
        snapshotWriter.updateAppSnapshot { appSnapshot ->
            appSnapshot.copy(robotServiceSnapshot = appSnapshot.robotSnapshotOrEmpty().copy(batteryLevel = level))
        }
    }

    override fun updateMap(map: RobotMap) {
        snapshotWriter.updateAppSnapshot { appSnapshot ->
            appSnapshot.copy(robotServiceSnapshot = appSnapshot.robotSnapshotOrEmpty().copy(robotMap = map))
        }
    }

    /**
     * The given list replaces the previous one wholesale, so an empty list clears all POIs.
     */
    override fun updatePoiList(poiList: List<RobotPoi>) {
        snapshotWriter.updateAppSnapshot { appSnapshot ->
            appSnapshot.copy(robotServiceSnapshot = appSnapshot.robotSnapshotOrEmpty().copy(poiList = poiList))
        }
    }

    override fun updateRobotSN(robotSN: String) {
        snapshotWriter.updateAppSnapshot { appSnapshot ->
            appSnapshot.copy(robotServiceSnapshot = appSnapshot.robotSnapshotOrEmpty().copy(robotSN = robotSN))
        }
    }

    override fun updateLocalized(localized: Boolean) {
        snapshotWriter.updateAppSnapshot { appSnapshot ->
            appSnapshot.copy(robotServiceSnapshot = appSnapshot.robotSnapshotOrEmpty().copy(localized = localized))
        }
    }

    override fun updatePose(pose: RobotPose) {
        snapshotWriter.updateAppSnapshot { appSnapshot ->
            appSnapshot.copy(robotServiceSnapshot = appSnapshot.robotSnapshotOrEmpty().copy(pose = pose))
        }
    }

    /**
     * Overwrites lastPoi on each call, even when the name matches the previous one.
     */
    override fun updateLastPoi(poi: String) {
        snapshotWriter.updateAppSnapshot { appSnapshot ->
            appSnapshot.copy(robotServiceSnapshot = appSnapshot.robotSnapshotOrEmpty().copy(lastPoi = poi))
        }
    }
}
