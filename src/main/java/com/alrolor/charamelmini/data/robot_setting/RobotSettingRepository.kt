package com.alrolor.charamelmini.data.robot_setting

import kotlinx.coroutines.flow.StateFlow

/**
 * Each var corresponds to one RobotSetting field, so changes can be observed as a whole snapshot
 * through robotSettingSf.
 */
interface RobotSettingRepository {

    /** ロボット設定の変更を監視する StateFlow */
    val robotSettingSf: StateFlow<RobotSetting>

    /** 自動走行時の走行速度 */
    var navigationSpeed: Float

    /** 障害物検知によるタイムアウトの秒数 */
    var obstacleTimeoutSec: Int

    /** 巡回モード時の監視角度 */
    var patrolMonitorAngle: Float

    /** ガイドモード時の監視角度 */
    var guideMonitorAngle: Float

    /** 強制充電モードに切り替わるバッテリー残量(%) */
    var forceChargeThreshold: Int

    /** 強制充電モードが解除されるバッテリー残量(%) */
    var forceChargeReleaseThreshold: Int
}
