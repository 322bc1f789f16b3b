package com.alrolor.charamelmini.domain.service.tts

import com.alrolor.charamelmini.core.message.Message

/**
 * Wraps each TTS event so it can travel through the shared MessageSender.
 */
data class TtsServiceMessage(
    val event: TtsServiceEvent
) : Message
