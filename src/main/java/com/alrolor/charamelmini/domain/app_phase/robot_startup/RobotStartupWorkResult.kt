/*
 * Outcome of one startup attempt, carried by the Result event.
 */
package com.alrolor.charamelmini.domain.app_phase.robot_startup

sealed interface RobotStartupWorkResult {
    data object Success : RobotStartupWorkResult
    data object Failure : RobotStartupWorkResult
}
