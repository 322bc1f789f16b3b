/*
 * Settings TtsService passes to the port: timeout in seconds and voice options.
 */
package com.alrolor.charamelmini.domain.service.tts

import com.alrolor.charamelmini.port.tts.TtsOption

data class TtsConfig(
    val timeoutSec: Int,
    val option: TtsOption
)
