package com.alrolor.charamelmini.data.robot_setting

/**
 * ロボットの動作に関する設定値をまとめたデータクラス。
 *
 * @param navigationSpeed 自動走行時の速度
 * @param obstacleTimeoutSec 障害物停止からタイムアウトまでの秒数
 * @param patrolMonitorAngle 巡回時の監視角度
 * @param guideMonitorAngle ガイド時の監視角度
 * @param forceChargeThreshold 強制充電モードに切り替わるバッテリー残量(%)
 * @param forceChargeReleaseThreshold 強制充電モードが解除されるバッテリー残量(%)
 */
data class RobotSetting(
    val navigationSpeed: Float,
    val obstacleTimeoutSec: Int,
    val patrolMonitorAngle: Float,
    val guideMonitorAngle: Float,
    val forceChargeThreshold: Int,
    val forceChargeReleaseThreshold: Int
)
