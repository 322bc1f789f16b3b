/*
 * Commands that ModeWork accepts to start modes, request and confirm switches, end the running
 * mode and resume after low power or test move.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode

import com.alrolor.charamelmini.core.message.Command
import com.alrolor.charamelmini.data.mode.ModeData

sealed interface ModeWorkCommand : Command {

    /**
     * Starts the desired mode without ending anything first.
     */
    data object Start : ModeWorkCommand


    /**
     * Handled with an immediate stop; source decides the execution type, and userConfirm decides
     * whether acceptance waits.
     */
    data class RequestModeSwitch(
        val modeData: ModeData,
        val source: ModeChangeSource,
        val userConfirm: Boolean,
    ) : ModeWorkCommand

    data object ModeSwitchAccepted : ModeWorkCommand

    data object ModeSwitchRejected : ModeWorkCommand

    /**
     * The running mode ends itself.
     */
    data object Finish : ModeWorkCommand

    data object ReleaseLowPower : ModeWorkCommand

    data object ReleaseTestMove : ModeWorkCommand

    /**
     * Uses the given execution type directly and never waits for confirmation.
     */
    data class SwitchMode(
        val modeData: ModeData,
        val modeExecutionType: ModeExecutionType,
    ) : ModeWorkCommand

    /**
     * Switches to the desired mode as Schedule, ending the running mode first.
     */
    data object StartSchedule : ModeWorkCommand
}
