package com.alrolor.charamelmini.domain.service.tts

import com.alrolor.charamelmini.core.message.Message

/**
 * Wraps each TTS event so it can travel through the shared MessageSender; requestId is the id the
 * request was made with (0 when none was given).
 */
data class TtsServiceMessage(
    val event: TtsServiceEvent,
    val requestId: Int = 0,
) : Message
