/*
 * Reports to other receivers whether a startup attempt succeeded or failed.
 */
package com.alrolor.charamelmini.domain.app_phase.robot_startup

import com.alrolor.charamelmini.core.message.Event

sealed interface RobotStartupWorkEvent : Event {
    data class Result(val result: RobotStartupWorkResult) : RobotStartupWorkEvent
}
