/*
 * Lists the commands RobotSettingWork handles. Six data classes each carry one value for a
 * repository setter, and two value-free objects ask for a stored monitor angle to be applied.
 */
package com.alrolor.charamelmini.domain.work.robot_setting

import com.alrolor.charamelmini.core.message.Command

/**
 * 로봇 설정의 데이터 변경 Command.
 *
 * [RobotSettingWork]가 수신하여 [RobotSettingRepository]에 위임한다.
 */
sealed interface RobotSettingWorkCommand : Command {

    data class SetForceChargeThreshold(val forceChargeThreshold: Int) : RobotSettingWorkCommand

    data class SetForceChargeReleaseThreshold(val forceChargeReleaseThreshold: Int) : RobotSettingWorkCommand

    data class SetNavigationSpeed(val navigationSpeed: Float) : RobotSettingWorkCommand

    data class SetObstacleTimeoutSec(val obstacleTimeoutSec: Int) : RobotSettingWorkCommand

    data class SetPatrolMonitorAngle(val patrolMonitorAngle: Float) : RobotSettingWorkCommand

    data class SetGuideMonitorAngle(val guideMonitorAngle: Float) : RobotSettingWorkCommand

    /**
     * Carries no value; RobotSettingWork accepts this and ApplyGuideMonitorAngle but takes no
     * action for either.
     */
    data object ApplyPatrolMonitorAngle : RobotSettingWorkCommand

    data object ApplyGuideMonitorAngle : RobotSettingWorkCommand

}
