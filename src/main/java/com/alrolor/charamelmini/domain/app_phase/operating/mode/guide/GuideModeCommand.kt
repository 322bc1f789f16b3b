package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide

import com.alrolor.charamelmini.core.message.Command
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeExecutionType

/**
 * Start is accepted in any guide state; Standby and Home only in some states. Back is the caption's
 * back button, which each guide screen reads as its own back; UserInteraction is any touch.
 */
sealed interface GuideModeCommand : Command {
    data class Start(
        val modeData: ModeData,
        val modeExecutionType: ModeExecutionType = ModeExecutionType.Schedule,
    ) : GuideModeCommand
    data object Standby : GuideModeCommand
    data object Home : GuideModeCommand
    data object Back : GuideModeCommand
    data object UserInteraction : GuideModeCommand
}
