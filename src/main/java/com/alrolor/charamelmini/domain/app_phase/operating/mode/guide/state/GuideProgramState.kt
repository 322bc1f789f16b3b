/*
 * Handles guide-mode messages in the program state by sending a standby request on as a
 * standby-work start command. Its enter and exit hooks do nothing.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.state

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby.StandbyWorkCommand

class GuideProgramState(
    private val messageSender: MessageSender
) {

    /**
     * Returns true only for GuideModeCommand.Standby, after sending the start command. Every other
     * message yields false.
     */
    fun onStateMessage(message: Message): Boolean {
        return when (message) {
            GuideModeCommand.Standby -> {
                messageSender.send(StandbyWorkCommand.Start)

                true
            }

            else -> {
                false
            }
        }
    }

    fun onEnter() {}

    fun onExit() {}
}
