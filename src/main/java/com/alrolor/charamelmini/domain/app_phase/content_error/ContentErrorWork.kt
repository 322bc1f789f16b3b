/*
 * Handles content-error commands: a Start message passes its error text to the state writer, which
 * switches the phase, and any other message is ignored.
 */
package com.alrolor.charamelmini.domain.app_phase.content_error

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver

class ContentErrorWork(
    private val contentErrorStateWriter: ContentErrorStateWriter
) : MessageReceiver {

    private fun start(errorMsg: String) {
        contentErrorStateWriter.transitionContentError(errorMsg)
    }

    override fun onMessage(message: Message) {
        when (message) {
            is ContentErrorWorkCommand.Start -> start(message.errorMsg)
        }
    }
}
