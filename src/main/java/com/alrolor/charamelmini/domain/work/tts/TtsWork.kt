/*
 * Turns TTS commands into synthesis requests and hands finished audio to the audio work. A Speak
 * or SpeakRes command records the text in state and asks the service to synthesize. A later
 * TtsServiceMessage with the same request id records the output path and sends a Play command.
 * Stop goes straight to the audio work as an audio Stop.
 */
package com.alrolor.charamelmini.domain.work.tts

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.service.tts.TtsService
import com.alrolor.charamelmini.domain.service.tts.TtsServiceEvent
import com.alrolor.charamelmini.domain.service.tts.TtsServiceMessage
import com.alrolor.charamelmini.domain.work.audio.AudioWorkCommand

import java.io.IOException
import java.security.NoSuchAlgorithmException

class TtsWork(
    private val ttsService: TtsService,
    private val ttsWorkStateWriter: TtsWorkStateWriter,
    private val messageSender: MessageSender,
) : MessageReceiver {

    // Request id used for every synthesis request issued by this work
    companion object {
        private const val TTS_ID = 1
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun onMessage(message: Message) {
        when (message) {
            is TtsWorkCommand -> when (message) {
                is TtsWorkCommand.Speak -> {
                    // The text is written to state before synthesis starts, so the snapshot shows
                    // the requested text even when synthesis later fails.
                    ttsWorkStateWriter.updateText(message.text)
                    ttsService.synthesize(message.text, TTS_ID)
                }
                is TtsWorkCommand.SpeakRes -> {
                    // The resource id is resolved through the service, so state holds the resolved
                    // string rather than the id.
                    val text = ttsService.getLocalizedString(message.resId)
                    ttsWorkStateWriter.updateText(text)
                    ttsService.synthesize(text, TTS_ID)
                }
                TtsWorkCommand.Stop -> {
                    // Stop is delegated to the audio work; nothing is sent to the TTS service.
                    messageSender.send(AudioWorkCommand.Stop)
                }
            }
            is TtsServiceMessage -> {
                // Service messages carrying any other request id are dropped without effect.
                if (message.requestId != TTS_ID) return
                when (val event = message.event) {
                    is TtsServiceEvent.SynthesizedCompleted -> {
                        // The path is stored before Play is sent, so state already names the file
                        // when playback is commanded.
                        ttsWorkStateWriter.updateOutputPath(event.outputPath)
                        messageSender.send(AudioWorkCommand.Play(event.outputPath))
                    }
                    is TtsServiceEvent.SynthesizedFailed -> {
                        // Failures are ignored
                    }
                }
            }
        }
    }
}
