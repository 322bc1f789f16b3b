/*
 * Two ways to store a startup sub-state in the app snapshot.
 */
package com.alrolor.charamelmini.domain.app_phase.robot_startup

interface RobotStartupStateWriter {
    fun transitionRobotStartup(robotStartupState: RobotStartupState)
    fun updateRobotStartupState(robotStartupState: RobotStartupState)
}
