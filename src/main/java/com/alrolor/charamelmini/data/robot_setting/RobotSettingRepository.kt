package com.alrolor.charamelmini.data.robot_setting

import kotlinx.coroutines.flow.StateFlow

/**
 * Each value corresponds to one RobotSetting field and is changed through its set function, so
 * changes can be observed as a whole snapshot through robotSettingSf.
 */
interface RobotSettingRepository {

    /** ロボット設定の変更を監視する StateFlow */
    val robotSettingSf: StateFlow<RobotSetting>

    /** 自動走行時の走行速度 */
    val navigationSpeed: Float
    fun setNavigationSpeed(value: Float)

    /** 障害物検知によるタイムアウトの秒数 */
    val obstacleTimeoutSec: Int
    fun setObstacleTimeoutSec(value: Int)

    /** 巡回モード時の監視角度 */
    val patrolMonitorAngle: Float
    fun setPatrolMonitorAngle(value: Float)

    /** ガイドモード時の監視角度 */
    val guideMonitorAngle: Float
    fun setGuideMonitorAngle(value: Float)

    /** 強制充電モードに切り替わるバッテリー残量(%) */
    val forceChargeThreshold: Int
    fun setForceChargeThreshold(value: Int)

    /** 強制充電モードが解除されるバッテリー残量(%) */
    val forceChargeReleaseThreshold: Int
    fun setForceChargeReleaseThreshold(value: Int)
}
