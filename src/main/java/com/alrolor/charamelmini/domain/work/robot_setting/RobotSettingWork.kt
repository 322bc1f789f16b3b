/*
 * Passes robot setting commands to the repository as a MessageReceiver. onMessage ignores any
 * message that is not a RobotSettingWorkCommand. Each Set command passes its one value to the
 * matching repository setter, and both Apply commands are accepted without any effect.
 */
package com.alrolor.charamelmini.domain.work.robot_setting

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.data.robot_setting.RobotSettingRepository

class RobotSettingWork(
    private val robotSettingRepository: RobotSettingRepository,
) : MessageReceiver {

    override fun onMessage(message: Message) {
        // The receiver can be given messages of any type, so non-setting messages stop here before
        // the when.
        if (message !is RobotSettingWorkCommand) return
        // The when covers every subtype of the sealed interface, so a new command without a branch
        // will not compile.
        when (message) {
            is RobotSettingWorkCommand.SetNavigationSpeed ->
                robotSettingRepository.setNavigationSpeed(message.navigationSpeed)
            is RobotSettingWorkCommand.SetObstacleTimeoutSec -> {
                // Values are not range-checked here; each reaches the repository exactly as
                // received.
                robotSettingRepository.setObstacleTimeoutSec(message.obstacleTimeoutSec)
            }
            is RobotSettingWorkCommand.SetPatrolMonitorAngle ->
                robotSettingRepository.setPatrolMonitorAngle(message.patrolMonitorAngle)
            is RobotSettingWorkCommand.SetGuideMonitorAngle ->
                robotSettingRepository.setGuideMonitorAngle(message.guideMonitorAngle)
            is RobotSettingWorkCommand.SetForceChargeThreshold ->
                robotSettingRepository.setForceChargeThreshold(message.forceChargeThreshold)
            is RobotSettingWorkCommand.SetForceChargeReleaseThreshold -> {
                robotSettingRepository.setForceChargeReleaseThreshold(message.forceChargeReleaseThreshold)
            }
            // The robot port has no monitor angle control, so the stored angles are only kept.
            is RobotSettingWorkCommand.ApplyPatrolMonitorAngle,
            is RobotSettingWorkCommand.ApplyGuideMonitorAngle -> Unit
        }
    }
}
