/*
 * Startup sub-states: Initializing carries the attempt number, Failed adds the error, a tick
 * countdown and what to do at zero, and Waiting keeps only the error.
 */
package com.alrolor.charamelmini.domain.app_phase.robot_startup

sealed interface RobotStartupState {
    enum class Action {
        Retry,
        Wait;
    }

    data class Initializing(
        val attempt: Int
    ) : RobotStartupState

    data class Failed(
        val attempt: Int,
        val errorMsg: String,
        val waitingCount: Int,
        val timeoutAction: Action
    ) : RobotStartupState

    class Waiting(
        val errorMsg: String
    ) : RobotStartupState
}
