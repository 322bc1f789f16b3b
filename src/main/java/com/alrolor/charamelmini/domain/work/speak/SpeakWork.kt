/*
 * Drives speech output as a state machine that reacts to messages and keeps its state in the app
 * snapshot, not in this class. Commands either start synthesis or play a file directly, and each
 * gets a new request id. TTS results and playback completions count only when they carry the
 * current request's id, so late replies to replaced requests are dropped. State is read from the
 * operating snapshot and written through SpeakWorkStateWriter, and outcomes go out as
 * SpeakWorkEvent messages.
 */
package com.alrolor.charamelmini.domain.work.speak

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.mode.ModeRepository
import com.alrolor.charamelmini.data.mode.Speech
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull
import com.alrolor.charamelmini.domain.service.language.currentLanguage
import com.alrolor.charamelmini.domain.service.tts.TtsService
import com.alrolor.charamelmini.domain.service.tts.TtsServiceEvent
import com.alrolor.charamelmini.domain.service.tts.TtsServiceMessage
import com.alrolor.charamelmini.domain.service.tts.TtsSynthesizeResult

class SpeakWork(
    private val appStore: AppStore,
    private val ttsService: TtsService,
    private val speakWorkStateWriter: SpeakWorkStateWriter,
    private val messageSender: MessageSender,
    private val modeRepository: ModeRepository,
) : MessageReceiver {

    /**
     * Synthesis and playback share this counter, and only nextRequestId changes it, always by
     * incrementing. The first id issued is 1001.
     */
    private var lastRequestId = FIRST_REQUEST_ID

    override fun onMessage(message: Message) {
        // Messages of any other type have no effect.
        when (message) {
            is SpeakWorkCommand -> onCommand(message)
            is TtsServiceMessage -> onTtsServiceMessage(message)
        }
    }

    private fun onCommand(command: SpeakWorkCommand) {
        when (command) {
            is SpeakWorkCommand.Speak -> {
                synthesize(command.speech)
            }
            is SpeakWorkCommand.SpeakRes -> {
                // The resource text is resolved through the TTS service and then synthesized like
                // any other text.
                synthesize(Speech(ttsService.getLocalizedString(command.resId)))
            }
            is SpeakWorkCommand.SpeakCommon -> {
                // 編集済みの共通発話文言があれば優先し、なければ言語別リソースへフォールバック
                val language = appStore.currentLanguage()
                val text = modeRepository.commonTtsTextOrNull(command.page.key, language)
                    ?: ttsService.getLocalizedString(command.page.defaultRes)
                synthesize(Speech(text))
            }
            is SpeakWorkCommand.Play -> {
                val requestId = nextRequestId()
                // Playing an existing file skips synthesis, and playback starts unpaused. The new
                // id means a pending synthesis result or an older completion no longer matches.
                update(SpeakWorkSnapshot.Playing(requestId, command.path, false))
            }
            is SpeakWorkCommand.Pause -> {
                // Pause and Resume only toggle the flag on a Playing state. In any other state, or
                // outside the operating phase, they do nothing.
                val current = currentState() as? SpeakWorkSnapshot.Playing ?: return
                update(current.copy(paused = true))
            }
            is SpeakWorkCommand.Resume -> {
                val current = currentState() as? SpeakWorkSnapshot.Playing ?: return
                update(current.copy(paused = false))
            }
            is SpeakWorkCommand.Stop -> {
                // Stop applies in any state and sends no event.
                update(SpeakWorkSnapshot.Idle)
            }
            is SpeakWorkCommand.Clear -> {
                val current = currentState() ?: return
                // Clear resets only the request it names, so a late Clear cannot cancel a newer
                // request.
                if (current.requestIdOrNull() != command.requestId) return
                update(SpeakWorkSnapshot.Idle)
            }
            is SpeakWorkCommand.PlaybackCompleted -> {
                // 再生中の同一リクエストのみ完了扱い
                val current = currentState() as? SpeakWorkSnapshot.Playing ?: return
                if (current.requestId != command.requestId) return
                update(SpeakWorkSnapshot.Idle)
                // The state is set to Idle before Completed is sent.
                messageSender.send(SpeakWorkEvent.Completed)
            }
        }
    }

    private fun onTtsServiceMessage(message: TtsServiceMessage) {
        // A result counts only while the same request is synthesizing. For example, if Play moved
        // the id from 1001 to 1002, a late SynthesizedCompleted for 1001 is ignored.
        val current = currentState() as? SpeakWorkSnapshot.Synthesizing ?: return
        if (current.requestId != message.requestId) return

        when (val event = message.event) {
            is TtsServiceEvent.SynthesizedCompleted -> {
                // The produced file plays under the same id, so its PlaybackCompleted will match.
                update(SpeakWorkSnapshot.Playing(current.requestId, event.outputPath, false))
            }
            is TtsServiceEvent.SynthesizedFailed -> {
                update(SpeakWorkSnapshot.Idle)
                messageSender.send(SpeakWorkEvent.Failed)
            }
        }
    }

    private fun synthesize(speech: Speech) {
        // With neither text nor audio there is nothing to synthesize, so completion is reported at
        // once and the caller still gets an outcome.
        if (speech.text.isBlank() && speech.audioPath.isBlank()) {
            update(SpeakWorkSnapshot.Idle)
            messageSender.send(SpeakWorkEvent.Completed)
            return
        }
        val requestId = nextRequestId()
        // The state is written before the request goes out, so a result for this id finds
        // Synthesizing already in place.
        update(SpeakWorkSnapshot.Synthesizing(requestId, speech.text))
        // A busy service sends no reply for this id, so it ends here as a failed synthesis.
        if (ttsService.synthesize(speech, requestId) == TtsSynthesizeResult.Busy) {
            update(SpeakWorkSnapshot.Idle)
            messageSender.send(SpeakWorkEvent.Failed)
        }
    }

    private fun nextRequestId(): Int = ++lastRequestId

    private fun update(snapshot: SpeakWorkSnapshot) =
        speakWorkStateWriter.updateSpeakWorkState(snapshot)

    private fun currentState(): SpeakWorkSnapshot? =
        appStore.appSnapshotSf.value.operatingSnapshotOrNull()?.speakWorkSnapshot

    companion object {
        private const val FIRST_REQUEST_ID = 1000
    }
}

// Derives a playback state and an optional request id from a speak snapshot.
fun SpeakWorkSnapshot.playbackState(): SpeakPlaybackState {
    // Synthesizing reports STOPPED just like Idle; only Playing yields PAUSED or PLAYING, chosen
    // by its paused flag.
    return when (this) {
        is SpeakWorkSnapshot.Idle,
        is SpeakWorkSnapshot.Synthesizing -> SpeakPlaybackState.STOPPED

        is SpeakWorkSnapshot.Playing ->
            if (paused) SpeakPlaybackState.PAUSED
            else SpeakPlaybackState.PLAYING
    }
}

fun SpeakWorkSnapshot.requestIdOrNull(): Int? {
    return when (this) {
        is SpeakWorkSnapshot.Idle -> null
        is SpeakWorkSnapshot.Synthesizing -> requestId
        is SpeakWorkSnapshot.Playing -> requestId
    }
}
