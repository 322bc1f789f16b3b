package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent

/**
 * Docent mode configuration.
 */
data class DocentConfig(
    // TTS failure continuation wait (tick count)
    val ttsFailureWaitCount: Int = 5,
)
