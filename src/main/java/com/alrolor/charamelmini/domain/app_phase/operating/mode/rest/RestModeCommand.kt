/*
 * Defines the messages rest mode accepts: Start opens a rest session with its mode data and
 * execution type, and Charge asks to start charging.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.rest

import com.alrolor.charamelmini.core.message.Command
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeExecutionType

sealed interface RestModeCommand : Command {
    data class Start(
        val modeData: ModeData,
        val modeExecutionType: ModeExecutionType,
    ) : RestModeCommand


    data object Charge : RestModeCommand
}
