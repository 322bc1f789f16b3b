/*
 * Message that reports one TTS job by pairing its TtsResult with the request id, output path and
 * option it used.
 */
package com.alrolor.charamelmini.domain.service.tts

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.port.tts.TtsOption
import com.alrolor.charamelmini.port.tts.TtsResult

internal data class TtsJobResult(
    val requestId: Int,
    val outputPath: String,
    val option: TtsOption,
    val result: TtsResult,
) : Message
