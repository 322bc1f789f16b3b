package com.alrolor.charamelmini.domain.app_phase.operating.mode

import com.alrolor.charamelmini.core.message.Command
import com.alrolor.charamelmini.data.mode.ModeData

sealed interface ModeWorkCommand : Command {

    data object Start : ModeWorkCommand


    /**
     * userConfirm true waits for ModeSwitchAccepted or ModeSwitchRejected; false accepts at once.
     */
    data class RequestModeSwitch(
        val modeData: ModeData,
        val source: ModeChangeSource,
        val userConfirm: Boolean,
    ) : ModeWorkCommand

    data object ModeSwitchAccepted : ModeWorkCommand

    data object ModeSwitchRejected : ModeWorkCommand
}
