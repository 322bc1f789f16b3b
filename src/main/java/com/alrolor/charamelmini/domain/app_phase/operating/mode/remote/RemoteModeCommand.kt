/*
 * Remote-mode commands, sent as Command messages: Start and Run each carry a LowLevelCmd, and Stop
 * is one shared object with no data.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.remote

import com.alrolor.charamelmini.core.message.Command
import com.alrolor.charamelmini.port.mqtt.LowLevelCmd

sealed interface RemoteModeCommand : Command {
    data class Start(val initialCommand: LowLevelCmd) : RemoteModeCommand
    data object Stop : RemoteModeCommand
    data class Run(val lowLevelCmd: LowLevelCmd) : RemoteModeCommand
}
