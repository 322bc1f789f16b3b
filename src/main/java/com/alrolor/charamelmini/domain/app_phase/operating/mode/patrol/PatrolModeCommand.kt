/*
 * A command that starts patrol mode. It carries the mode data to run and the execution type the
 * run was launched with.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol

import com.alrolor.charamelmini.core.message.Command
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeExecutionType

sealed interface PatrolModeCommand : Command {

    data class Start(
        val modeData: ModeData,
        val modeExecutionType: ModeExecutionType,
    ) : PatrolModeCommand
}
