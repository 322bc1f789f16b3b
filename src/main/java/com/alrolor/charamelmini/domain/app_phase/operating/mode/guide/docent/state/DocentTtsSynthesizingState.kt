/*
 * Requests speech synthesis for the current docent item when the phase is TtsSynthesizing, then
 * waits for the matching TTS service reply and moves the docent snapshot to its next phase.
 * onEnter reads the snapshot from the app store, looks up the item at playingIndex and starts
 * synthesis tagged with a fixed request id. onMessage filters replies by that id, and
 * completeSynthesis turns the result into a DocentTts value. It then writes either an arrived
 * phase or a Moving phase through the state writer. The synthesisCompleted flag is reset on every
 * entry, so only the first completed or failed reply takes effect.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.state

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentLocationOption
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentProcessor
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentStateWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentTts
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.docentSnapshotOrNull
import com.alrolor.charamelmini.domain.service.tts.TtsService
import com.alrolor.charamelmini.domain.service.tts.TtsServiceEvent
import com.alrolor.charamelmini.domain.service.tts.TtsServiceMessage
import com.alrolor.charamelmini.domain.service.tts.TtsSynthesizeResult

class DocentTtsSynthesizingState(
    private val appStore: AppStore,
    private val docentStateWriter: DocentStateWriter,
    private val ttsService: TtsService,
    private val docentProcessor: DocentProcessor,
) {
    /**
     * Holds whether a terminal reply has already been handled since the last onEnter, so repeated
     * replies for the same request are dropped.
     */
    private var synthesisCompleted: Boolean = false

    fun onEnter() {
        synthesisCompleted = false
        // If the docent snapshot is missing, the phase is not TtsSynthesizing, or there is no data
        // at playingIndex, no synthesis is requested at all.
        val state = currentStateOrNull() ?: return
        val phase = state.phaseState as? DocentPhaseState.TtsSynthesizing ?: return
        val docentData = docentProcessor.docentDataOrNull(state, phase.playingIndex) ?: return
        // The request carries TTS_ID, which onTtsServiceMessage compares against, so replies
        // carrying any other request id are ignored.
        // A busy service takes no request and sends no reply, so the item goes on as on a failure.
        if (ttsService.synthesize(docentData.tts, TTS_ID) == TtsSynthesizeResult.Busy) {
            synthesisCompleted = true
            completeSynthesis(state = state, phase = phase, outputPath = null, failed = true)
        }
    }

    fun onMessage(
        state: DocentSnapshot,
        phase: DocentPhaseState.TtsSynthesizing,
        message: Message,
    ) {
        when (message) {
            is TtsServiceMessage -> onTtsServiceMessage(state, phase, message)
        }
    }

    fun onExit() = Unit

    private fun onTtsServiceMessage(
        state: DocentSnapshot,
        phase: DocentPhaseState.TtsSynthesizing,
        message: TtsServiceMessage,
    ) {
        if (message.requestId != TTS_ID) return
        if (synthesisCompleted) return

        // Only the two terminal events are handled; any other TtsServiceEvent falls through the
        // when and leaves the phase unchanged.
        when (val event = message.event) {
            is TtsServiceEvent.SynthesizedCompleted -> {
                // Marked before the phase is written, so a repeated SynthesizedCompleted for the
                // same id does nothing.
                synthesisCompleted = true
                completeSynthesis(
                    state = state,
                    phase = phase,
                    outputPath = event.outputPath,
                    failed = false,
                )
            }
            is TtsServiceEvent.SynthesizedFailed -> {
                // A failure still advances the docent; the item continues with DocentTts.Failed
                // instead of stopping.
                synthesisCompleted = true
                completeSynthesis(
                    state = state,
                    phase = phase,
                    outputPath = null,
                    failed = true,
                )
            }
        }
    }

    private fun completeSynthesis(
        state: DocentSnapshot,
        phase: DocentPhaseState.TtsSynthesizing,
        outputPath: String?,
        failed: Boolean,
    ) {
        val tts = when {
            // A completed event whose outputPath is null or blank is treated as a failure, the
            // same as SynthesizedFailed.
            failed || outputPath.isNullOrBlank() -> DocentTts.Failed
            else -> DocentTts.Ready(outputPath)
        }
        // With CurrentLocation the processor builds the arrived phase at once; with MoveToLocation
        // the robot first enters Moving, carrying the tts result along for later.
        val nextPhase = when (state.locationOption) {
            DocentLocationOption.CurrentLocation -> {
                // If the item can no longer be found, the method returns without writing, so the
                // phase stays TtsSynthesizing while synthesisCompleted stays true and later
                // replies are ignored.
                val docentData = docentProcessor.docentDataOrNull(state, phase.playingIndex)
                    ?: return
                docentProcessor.arrivedPhase(
                    docentData = docentData,
                    index = phase.playingIndex,
                    tts = tts,
                )
            }
            DocentLocationOption.MoveToLocation -> {
                DocentPhaseState.Moving(
                    playingIndex = phase.playingIndex,
                    tts = tts,
                )
            }
        }

        // Only phaseState is replaced; every other field of the snapshot passed in is kept.
        docentStateWriter.updateDocentState(
            state.copy(phaseState = nextPhase),
        )
    }

    private fun currentStateOrNull(): DocentSnapshot? =
        appStore.appSnapshotSf.value.docentSnapshotOrNull()

    companion object {
        // The same id is used for every synthesis this state starts.
        private const val TTS_ID: Int = 2
    }
}
