/*
 * Handles messages for the FAQ guide state. The standby command starts standby work and returns
 * true as consumed, and every other message returns false. Entering and leaving do nothing.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.state

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby.StandbyWorkCommand

class GuideFaqState(
    private val messageSender: MessageSender,
) {
    fun onStateMessage(message: Message): Boolean {
        if (message == GuideModeCommand.Standby) {
            messageSender.send(StandbyWorkCommand.Start)
            return true
        }
        return false
    }

    fun onEnter() {
    }

    fun onExit() {
    }
}
