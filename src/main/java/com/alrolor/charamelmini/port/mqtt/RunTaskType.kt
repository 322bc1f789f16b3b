/*
 * A task to run is either a mode command holding ModeData or a wrapped LowLevelCmd.
 */
package com.alrolor.charamelmini.port.mqtt

import com.alrolor.charamelmini.data.mode.ModeData

sealed interface RunTaskType {
    data class ModeCmd(val modeData: ModeData) : RunTaskType

    data class LowLevel(val lowLevel: LowLevelCmd) : RunTaskType
}
