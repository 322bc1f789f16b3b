package com.alrolor.charamelmini.domain.app_phase.robot_startup

import com.alrolor.charamelmini.core.message.Command

/**
 * Retry and Wait take effect only while the startup state is Failed, Restart only while Waiting.
 */
sealed interface RobotStartupWorkCommand : Command {
    data object Start : RobotStartupWorkCommand
    data object Retry : RobotStartupWorkCommand
    data object Wait : RobotStartupWorkCommand
    data object Restart : RobotStartupWorkCommand
}
