/*
 * Holds a message sender and receives common messages for promote mode through onCommonMessage.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.promote

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender

class PromoteModeProcessor(
        private val messageSender: MessageSender,
) {
    fun onCommonMessage(message: Message) {
    }
}
