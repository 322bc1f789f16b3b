/*
 * Handles OperatingWorkCommand messages and ignores all other messages. Start makes the phase
 * Operating with an empty OperatingSnapshot, replacing whatever phase was there.
 */
package com.alrolor.charamelmini.domain.app_phase.operating

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender

class OperatingWork(
    private val operatingStateWriter: OperatingStateWriter,
    private val messageSender: MessageSender,
): MessageReceiver {
    override fun onMessage(message: Message) {
        if (message !is OperatingWorkCommand) return
        return onOperatingWorkCommand(message)
    }

    fun onOperatingWorkCommand(command: OperatingWorkCommand) {
        when (command) {
            OperatingWorkCommand.Start -> start()
        }
    }

    private fun start() {
        // A repeated Start resets all operating state to its defaults.
        operatingStateWriter.transitionOperatingState(OperatingSnapshot())
    }
}
