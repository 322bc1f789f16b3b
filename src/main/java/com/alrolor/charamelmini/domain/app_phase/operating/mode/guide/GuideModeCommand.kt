package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide

import com.alrolor.charamelmini.core.message.Command
import com.alrolor.charamelmini.data.mode.ModeData

/**
 * Start is accepted in any guide state; Standby and Home only in some states.
 */
sealed interface GuideModeCommand : Command {
    data class Start(val modeData: ModeData) : GuideModeCommand
    data object Standby : GuideModeCommand
    data object Home : GuideModeCommand
}
