package com.alrolor.charamelmini.domain.app_phase.contents_update

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeWorkCommand

class ContentUpdateWork(
    private val contentUpdatePhaseTransition: ContentUpdatePhaseTransition,
    private val messageSender: MessageSender,
): MessageReceiver {
    override fun onMessage(message: Message) {
        // Messages that are not ContentUpdateWorkCommand are ignored.
        if (message !is ContentUpdateWorkCommand) return
        when (message) {
            ContentUpdateWorkCommand.Start -> start()
            ContentUpdateWorkCommand.Ok -> ok()
        }
    }

    private fun start() {
        return contentUpdatePhaseTransition.transitionContentUpdate(ContentUpdateState.Checking)
    }

    /**
     * The phase is not changed here; only ModeWorkCommand.Start is sent.
     */
    private fun ok() {
        messageSender.send(ModeWorkCommand.Start)
    }
}
