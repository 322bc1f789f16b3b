/*
 * Commands for promote mode: Start begins it with mode data and an execution type, and the others
 * advance content or pause and resume it.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.promote

import com.alrolor.charamelmini.core.message.Command
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeExecutionType

sealed interface PromoteModeCommand : Command {
    data class Start(val modeData: ModeData, val modeExecutionType: ModeExecutionType) : PromoteModeCommand

    data object NextContent : PromoteModeCommand

    data object PauseContent : PromoteModeCommand
    data object PauseWait : PromoteModeCommand

    /**
     * One resume command serves both PauseContent and PauseWait.
     */
    data object PauseResume : PromoteModeCommand
}
