/*
 * Runs one Korean speech recognition session at a time on the given coroutine scope. It mirrors
 * each step into the state writer and sends a matching event through the message sender. start
 * cancels any earlier job, publishes an empty Recognizing state and then launches process. stop
 * cancels the job and resets the state to Idle.
 */
package com.alrolor.charamelmini.domain.service.stt

import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.port.stt.SttLanguage
import com.alrolor.charamelmini.port.stt.SttOption
import com.alrolor.charamelmini.port.stt.SttPort
import com.alrolor.charamelmini.port.stt.SttResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SttService(
    private val scope: CoroutineScope,
    private val sttPort: SttPort,
    private val sttServiceStateWriter: SttServiceStateWriter,
    private val messageSender: MessageSender,
) {

    private var recognitionJob: Job? = null

    fun start() {
        // Cancelling first means a repeated start replaces the running session instead of adding a
        // second one.
        recognitionJob?.cancel()

        val option = SttOption(language = SttLanguage.Kor)
        // Published before the launch so observers see Recognizing with empty text right away,
        // before any partial result arrives.
        sttServiceStateWriter.updateSttServiceState(
            SttServiceState.Recognizing("", option)
        )

        recognitionJob = scope.launch {
            process(option)
        }
    }

    fun stop() {
        recognitionJob?.cancel()
        // Clearing the field lets a later stop skip the cancel; it still writes Idle.
        recognitionJob = null
        sttServiceStateWriter.updateSttServiceState(SttServiceState.Idle)
    }

    private suspend fun process(option: SttOption) {
        // recognize suspends until a final result. Each partial text it reports updates the state
        // first and then sends a Recognizing event.
        val result = sttPort.recognize(option) { text ->
            sttServiceStateWriter.updateSttServiceState(
                SttServiceState.Recognizing(text = text, option = option)
            )

            messageSender.send(
                SttServiceMessage(SttServiceEvent.Recognizing(text))
            )
        }

        // Both branches leave a final state in place. It stays until the next start or stop.
        when (result) {
            is SttResult.Success -> {
                sttServiceStateWriter.updateSttServiceState(
                    SttServiceState.Recognized(result.text, option)
                )
                messageSender.send(
                    SttServiceMessage(SttServiceEvent.Recognized(result.text))
                )
            }

            is SttResult.Error -> {
                sttServiceStateWriter.updateSttServiceState(
                    SttServiceState.Error(result.throwable)
                )
                messageSender.send(
                    SttServiceMessage(SttServiceEvent.Failed(result.throwable))
                )
            }
        }
    }
}
