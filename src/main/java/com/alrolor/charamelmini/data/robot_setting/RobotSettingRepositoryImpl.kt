/*
 * Keeps the robot's six settings both in persistent storage and in an in-memory snapshot.
 * Construction reads every value once from the storage section, falling back to a default for
 * each, and wraps the result in a MutableStateFlow exposed read-only. Each setter writes its value
 * to storage and then copies the snapshot with just that field replaced, so observers of
 * robotSettingSf see a new whole snapshot. Getters read only the snapshot, never storage, so
 * values written to storage by other code after construction are not seen here.
 */
package com.alrolor.charamelmini.data.robot_setting

import com.alrolor.charamelmini.port.app_storage.AppStoragePort

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class RobotSettingRepositoryImpl(
    private val storage: AppStoragePort
) : RobotSettingRepository {

    /**
     * Storage is read only here, at construction. With nothing stored, the snapshot starts as
     * RobotSetting(0.8f, 5, 60f, 60f, 30, 65).
     */
    private val robotSetting = MutableStateFlow(
        RobotSetting(
            navigationSpeed     = storage.getFloat(SECTION, KEY_NAVIGATION_SPEED,      DEFAULT_NAVIGATION_SPEED),
            obstacleTimeoutSec  = storage.getInt(SECTION,   KEY_OBSTACLE_TIMEOUT_SEC,  DEFAULT_OBSTACLE_TIMEOUT_SEC),
            patrolMonitorAngle  = storage.getFloat(SECTION, KEY_PATROL_MONITOR_ANGLE,  DEFAULT_PATROL_MONITOR_ANGLE),
            guideMonitorAngle   = storage.getFloat(SECTION, KEY_GUIDE_MONITOR_ANGLE,   DEFAULT_GUIDE_MONITOR_ANGLE),
            forceChargeThreshold       = storage.getInt(SECTION, KEY_FORCE_CHARGE_THRESHOLD,         DEFAULT_FORCE_CHARGE_THRESHOLD),
            forceChargeReleaseThreshold = storage.getInt(SECTION, KEY_FORCE_CHARGE_RELEASE_THRESHOLD, DEFAULT_FORCE_CHARGE_RELEASE_THRESHOLD)
        )
    )

    /**
     * Read-only view, so only this class's setters can change the snapshot.
     */
    override val robotSettingSf: StateFlow<RobotSetting> = robotSetting.asStateFlow()

    override val navigationSpeed: Float
        get() = robotSetting.value.navigationSpeed

    override fun setNavigationSpeed(value: Float) {
        // Storage is written before the flow is updated, so if the write throws, the snapshot and
        // observers stay on the old value.
        storage.putFloat(SECTION, KEY_NAVIGATION_SPEED, value)
        // update retries its copy on concurrent changes, so setters for different fields called at
        // once do not overwrite each other's values in the snapshot.
        robotSetting.update { it.copy(navigationSpeed = value) }
    }

    override val obstacleTimeoutSec: Int
        get() = robotSetting.value.obstacleTimeoutSec

    override fun setObstacleTimeoutSec(value: Int) {
        storage.putInt(SECTION, KEY_OBSTACLE_TIMEOUT_SEC, value)
        robotSetting.update { it.copy(obstacleTimeoutSec = value) }
    }

    override val patrolMonitorAngle: Float
        get() = robotSetting.value.patrolMonitorAngle

    override fun setPatrolMonitorAngle(value: Float) {
        storage.putFloat(SECTION, KEY_PATROL_MONITOR_ANGLE, value)
        robotSetting.update { it.copy(patrolMonitorAngle = value) }
    }

    override val guideMonitorAngle: Float
        get() = robotSetting.value.guideMonitorAngle

    override fun setGuideMonitorAngle(value: Float) {
        storage.putFloat(SECTION, KEY_GUIDE_MONITOR_ANGLE, value)
        robotSetting.update { it.copy(guideMonitorAngle = value) }
    }

    override val forceChargeThreshold: Int
        get() = robotSetting.value.forceChargeThreshold

    override fun setForceChargeThreshold(value: Int) {
        storage.putInt(SECTION, KEY_FORCE_CHARGE_THRESHOLD, value)
        robotSetting.update { it.copy(forceChargeThreshold = value) }
    }

    override val forceChargeReleaseThreshold: Int
        get() = robotSetting.value.forceChargeReleaseThreshold

    /**
     * The setters do not check this value against forceChargeThreshold, so a release level below
     * the start level is stored as given.
     */
    override fun setForceChargeReleaseThreshold(value: Int) {
        storage.putInt(SECTION, KEY_FORCE_CHARGE_RELEASE_THRESHOLD, value)
        robotSetting.update { it.copy(forceChargeReleaseThreshold = value) }
    }

    /**
     * Every key lives under one section name, and each default is used only when storage has no
     * value for its key.
     */
    private companion object {
        const val SECTION                      = "robot_setting"
        const val KEY_NAVIGATION_SPEED         = "navigation_speed"
        const val KEY_OBSTACLE_TIMEOUT_SEC      = "obstacle_timeout_sec"
        const val KEY_PATROL_MONITOR_ANGLE      = "patrol_monitor_angle"
        const val KEY_GUIDE_MONITOR_ANGLE       = "guide_monitor_angle"
        const val KEY_FORCE_CHARGE_THRESHOLD          = "force_charge_threshold"
        const val KEY_FORCE_CHARGE_RELEASE_THRESHOLD  = "force_charge_release_threshold"

        const val DEFAULT_NAVIGATION_SPEED              = 0.8f
        const val DEFAULT_OBSTACLE_TIMEOUT_SEC          = 5
        const val DEFAULT_PATROL_MONITOR_ANGLE          = 60f
        const val DEFAULT_GUIDE_MONITOR_ANGLE           = 60f
        const val DEFAULT_FORCE_CHARGE_THRESHOLD             = 30
        const val DEFAULT_FORCE_CHARGE_RELEASE_THRESHOLD     = 65
    }
}
