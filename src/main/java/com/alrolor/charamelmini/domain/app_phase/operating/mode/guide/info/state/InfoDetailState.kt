/*
 * Drives the detail screen of an info guide, where one item plays its slides or media next to
 * optional text-to-speech. Messages come through onMessage along with the current InfoState and
 * Detail phase. Ticks advance the slide, while video and speech completion set their flags. update
 * then either writes the new phase through InfoStateWriter or goes back once media and speech have
 * both ended. Going back returns to the list, or sends GuideModeCommand.Home when the guide opens
 * straight into detail.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.info.state

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.mode.StandbyMediaData
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.getMedia
import com.alrolor.charamelmini.domain.app_phase.operating.mode.tick
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.info.InfoPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.info.InfoState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.info.InfoStateWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.info.InfoWorkCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.info.InfoWorkEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.info.infoDataOrNull
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkCommand
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkEvent

class InfoDetailState(
    private val appStore: AppStore,
    private val infoStateWriter: InfoStateWriter,
    private val messageSender: MessageSender,
) {
    /**
     * Speech completion and speech failure both set ttsEnded, so a failed speech never blocks the
     * automatic return.
     */
    fun onMessage(state: InfoState, phase: InfoPhaseState.Detail, message: Message) =
        when (message) {
            is GuideModeCommand.Back, is InfoWorkCommand.Back -> back(state)

            is AppControlWorkEvent.Tick -> onTick(state, phase)

            is InfoWorkEvent.VideoCompleted ->
                update(state, phase.copy(mediaEnded = true))

            is SpeakWorkEvent.Completed, is SpeakWorkEvent.Failed ->
                update(state, phase.copy(ttsEnded = true))

            else -> Unit
        }

    /**
     * Starts speech for the current item only when it has TTS text. If the phase is not Detail or
     * the item can't be found, nothing is spoken.
     */
    fun enter(state: InfoState) {
        val phase = state.phaseState as? InfoPhaseState.Detail ?: return
        val infoData = appStore.infoDataOrNull(state, phase) ?: return
        if (infoData.tts.isNotEmpty()) {
            messageSender.send(SpeakWorkCommand.Speak(infoData.tts))
        }
    }

    fun exit(state: InfoState) = Unit

    private fun onTick(state: InfoState, phase: InfoPhaseState.Detail) {
        // Once the media has ended, ticks no longer touch the slide.
        if (phase.mediaEnded) return
        // Without a slide, ticks leave the phase unchanged, so mediaEnded can only be set by
        // VideoCompleted.
        val slide = phase.slide ?: return
        val infoData = appStore.infoDataOrNull(state, phase)
        // A missing or non-image item makes image null, so nextSlide is null and the media counts
        // as ended on this tick.
        val image = infoData?.screenData?.let { getMedia(it) } as? StandbyMediaData.Image
        // スライドが進まなければメディア再生完了とみなす
        val nextSlide = image?.let { slide.tick(it) }
        // When the slide stops advancing, the old slide is kept and the last frame stays shown.
        update(
            state,
            phase.copy(
                slide = nextSlide ?: slide,
                mediaEnded = nextSlide == null,
            ),
        )
    }

    private fun update(state: InfoState, phase: InfoPhaseState.Detail) {
        // Both flags must be set before leaving. For example, mediaEnded true with ttsEnded false
        // only stores the phase and waits for the speech to finish.
        if (phase.mediaEnded && phase.ttsEnded) {
            back(state)
            return
        }
        infoStateWriter.updateInfoState(state.copy(phaseState = phase))
    }

    private fun back(state: InfoState) {
        // Recomputes the start phase from the guide's groups to decide where back leads; a missing
        // guide gives an empty list and therefore List.
        val groupList =
            appStore.appSnapshotSf.value.infoDataOrNull(state.guideName)?.infoGroupDataList
                ?: emptyList()
        val startPhase = infoStartPhase(groupList)
        // When the guide would open directly into Detail, there is no list to return to, so back
        // goes to the guide home instead.
        if (startPhase is InfoPhaseState.Detail) {
            messageSender.send(GuideModeCommand.Home)
        } else {
            infoStateWriter.updateInfoState(state.copy(phaseState = InfoPhaseState.List))
        }
    }
}
