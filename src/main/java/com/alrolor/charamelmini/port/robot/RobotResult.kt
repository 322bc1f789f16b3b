/*
 * Outcome of a robot command: Success, or Error with code and message.
 */
package com.alrolor.charamelmini.port.robot

sealed interface RobotResult {
    class Success() : RobotResult
    class Error(val errorCode: Int, val errorString: String) : RobotResult
}
