/*
 * Wraps an SttServiceEvent as a Message so that MessageSender can deliver it.
 */
package com.alrolor.charamelmini.domain.service.stt

import com.alrolor.charamelmini.core.message.Message

data class SttServiceMessage(
    val event: SttServiceEvent
) : Message
