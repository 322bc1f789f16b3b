/*
 * Write side of TTS state, called by TtsWork when the text or output path changes.
 */
package com.alrolor.charamelmini.domain.work.tts

interface TtsWorkStateWriter {
    fun updateText(text: String)
    fun updateOutputPath(outputPath: String)
}
