/*
 * Sealed message type for an STT job: Partial carries interim text and Finished carries the final
 * SttResult, with both variants sharing the generation and option fields.
 */
package com.alrolor.charamelmini.domain.service.stt

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.port.stt.SttOption
import com.alrolor.charamelmini.port.stt.SttResult

internal sealed interface SttJobMessage : Message {
    val generation: Int
    val option: SttOption

    data class Partial(
        override val generation: Int,
        override val option: SttOption,
        val text: String,
    ) : SttJobMessage

    data class Finished(
        override val generation: Int,
        override val option: SttOption,
        val result: SttResult,
    ) : SttJobMessage
}
