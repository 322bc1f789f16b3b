/*
 * A patrol-mode processor that holds a message sender. onCommonMessage accepts any message and
 * acts on none.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender

class PatrolModeProcessor(
    private val messageSender: MessageSender,
) {

    fun onCommonMessage(message: Message) {
    }
}
