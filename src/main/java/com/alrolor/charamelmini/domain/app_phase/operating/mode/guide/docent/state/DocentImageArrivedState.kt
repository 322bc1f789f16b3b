/*
 * Handles the phase where the docent has arrived at an image item. On entry it plays the phase's
 * ready TTS, and audio completion finishes play for that index. Prev, next, back and end go
 * through the processor, while pause and resume are relayed to speech. An end request pauses
 * speech and stores a confirmation in the phase. Rejecting that request clears the confirmation
 * and resumes speech only if it had been playing.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.state

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.mode.DocentData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentPlayState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentProcessor
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentStateWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentWorkCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.docentEndConfirmOf
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.docentSnapshotOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.pathOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkCommand
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkEvent
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkSnapshot

class DocentImageArrivedState(
    private val appStore: AppStore,
    private val docentStateWriter: DocentStateWriter,
    private val messageSender: MessageSender,
    private val docentProcessor: DocentProcessor,
) {
    fun onEnter() {
        // Uses the live snapshot rather than a passed one. It leaves if the phase is not
        // ImageArrived or if the item at playingIndex is not image data.
        val state = appStore.appSnapshotSf.value.docentSnapshotOrNull() ?: return
        val phase = state.phaseState as? DocentPhaseState.ImageArrived ?: return
        if (docentProcessor.docentDataOrNull(state, phase.playingIndex) !is DocentData.Image) return
        // A TTS that is not Ready has no path, so nothing is sent.
        phase.tts.pathOrNull()?.let { messageSender.send(SpeakWorkCommand.Play(it)) }
    }

    fun onExit() = Unit

    fun onMessage(
        state: DocentSnapshot,
        phase: DocentPhaseState.ImageArrived,
        message: Message,
    ) {
        when (message) {
            is SpeakWorkEvent.Completed -> onAudioCompleted(state, phase)

            is DocentWorkCommand.Prev -> docentProcessor.prev(state, phase.playingIndex)

            is DocentWorkCommand.Next -> docentProcessor.next(state, phase.playingIndex)

            is GuideModeCommand.Back,
            is DocentWorkCommand.Back -> docentProcessor.end(state)

            is DocentWorkCommand.Pause -> pause()

            is DocentWorkCommand.Resume -> resume()

            is DocentWorkCommand.End -> docentProcessor.end(state)

            is DocentWorkCommand.EndRequest -> requestEnd(state, phase)

            is DocentWorkCommand.EndRejected -> rejectEnd(state, phase)

            else -> Unit
        }
    }

    private fun onAudioCompleted(
        state: DocentSnapshot,
        phase: DocentPhaseState.ImageArrived,
    ) {
        // A missing item is ignored, and play is finished only while the current item is still
        // image data.
        val currentData = docentProcessor.docentDataOrNull(state, phase.playingIndex) ?: return
        if (currentData is DocentData.Image) {
            completeArrived(state, phase)
        }
    }

    private fun completeArrived(
        state: DocentSnapshot,
        phase: DocentPhaseState.ImageArrived,
    ) {
        // Prevents finishing twice, for example when a second Completed event arrives after the
        // play state is already COMPLETED.
        if (phase.playState == DocentPlayState.COMPLETED) return
        docentProcessor.finishPlay(state, phase.playingIndex)
    }

    private fun requestEnd(
        state: DocentSnapshot,
        phase: DocentPhaseState.ImageArrived,
    ) {
        // A repeated request while a confirmation is open is ignored. This keeps the recorded
        // resumeOnClose from being recomputed after the pause below.
        if (phase.endConfirm != null) return

        // resumeOnClose is true only when speech is Playing and not paused. A null operating
        // snapshot yields false, and video is always false in this phase.
        val confirm = appStore.appSnapshotSf.value.operatingSnapshotOrNull()?.speakWorkSnapshot.let { speak ->
            docentEndConfirmOf(
                speakPlaying = speak is SpeakWorkSnapshot.Playing && !speak.paused,
                videoPlaying = false,
            )
        }
        // Pause is sent before the confirmation is recorded in the phase.
        pause()
        docentStateWriter.updateDocentState(state.copy(phaseState = phase.copy(endConfirm = confirm)))
    }

    private fun rejectEnd(
        state: DocentSnapshot,
        phase: DocentPhaseState.ImageArrived,
    ) {
        // Without an open confirmation, a rejection changes nothing.
        val confirm = phase.endConfirm ?: return
        docentStateWriter.updateDocentState(state.copy(phaseState = phase.copy(endConfirm = null)))
        // Speech that was already paused when the request came stays paused.
        if (confirm.resumeOnClose) resume()
    }

    private fun pause() = messageSender.send(SpeakWorkCommand.Pause)

    private fun resume() = messageSender.send(SpeakWorkCommand.Resume)
}
