/*
 * Handles the list phase of the facility guide. On entry it speaks the guide's list intro text. It
 * then turns category and facility selection, Back and voice-search commands into FacilityState
 * copies written through FacilityStateWriter. Selecting a facility switches to the Detail phase
 * with a fresh slide and clears voice search. The voiceSearch flag gates whether SttService
 * messages are considered: VoiceSearch sets it and starts the service, and VoiceSearchEnd clears
 * it.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.state

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeStateWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityStateWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityWorkCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.facilityDataOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.facilityImageSlideStart
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.facilityStateOrNull
import com.alrolor.charamelmini.domain.service.stt.SttService
import com.alrolor.charamelmini.domain.service.stt.SttServiceEvent
import com.alrolor.charamelmini.domain.service.stt.SttServiceMessage
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkCommand

class FacilityListState(
    private val appStore: AppStore,
    private val facilityStateWriter: FacilityStateWriter,
    private val guideModeStateWriter: GuideModeStateWriter,
    private val messageSender: MessageSender,
    private val sttService: SttService,
) {
    fun onEnter() {
        val facilityState = appStore.appSnapshotSf.value.facilityStateOrNull() ?: return
        // Entry returns without speaking when no facility data exists for guideName; speakIntro
        // repeats the lookup and also returns silently in that case.
        appStore.appSnapshotSf.value.facilityDataOrNull(facilityState.guideName) ?: return
        speakIntro(facilityState)
    }

    fun onExit() {
        // nop
    }

    fun onMessage(
        facilityState: FacilityState,
        phaseState: FacilityPhaseState.List,
        message: Message,
    ) {
        when (message) {
            is FacilityWorkCommand.SelectCategory -> {
                // The index is stored exactly as sent.
                selectCategory(facilityState, message.index)
            }

            is FacilityWorkCommand.SelectFacility -> {
                selectFacility(facilityState, message.index)
            }

            is GuideModeCommand.Back,
            is FacilityWorkCommand.Back,
                -> {
                // Back does not touch facility state here; it asks guide mode to go Home by
                // message.
                messageSender.send(GuideModeCommand.Home)
            }

            is FacilityWorkCommand.End -> {
                // End is ignored in the list phase.
            }

            is FacilityWorkCommand.VoiceSearch -> {
                voiceSearch(facilityState)
            }

            is FacilityWorkCommand.VoiceSearchEnd -> {
                endVoiceSearch(facilityState)
            }

            is SttServiceMessage -> {
                onSttServiceMessage(facilityState, message)
            }

            else -> Unit
        }
    }

    private fun speakIntro(facilityState: FacilityState) {
        val facilityData = appStore.appSnapshotSf.value.facilityDataOrNull(facilityState.guideName)
        if (facilityData == null) {
            return
        }
        messageSender.send(SpeakWorkCommand.Speak(facilityData.listTts))
    }

    private fun selectCategory(facilityState: FacilityState, index: Int) {
        // The phase stays List and voiceSearch is left as it was; only the category changes.
        facilityStateWriter.updateFacilityState(facilityState.copy(categoryIndex = index))
    }

    private fun selectFacility(facilityState: FacilityState, index: Int) {
        // For example, SelectFacility with index 2 yields Detail(index = 2, guideConfirm = false,
        // slide = facilityImageSlideStart()), with categoryIndex unchanged, so the detail lookup
        // uses the current category.
        facilityStateWriter.updateFacilityState(
            facilityState.copy(
                phaseState = FacilityPhaseState.Detail(
                    index = index,
                    guideConfirm = false,
                    slide = facilityImageSlideStart(),
                ),
                voiceSearch = false,
            ),
        )
    }

    private fun voiceSearch(facilityState: FacilityState) {
        // The flag is written before sttService.start() is called, so the gate below is already
        // set when recognition begins.
        facilityStateWriter.updateFacilityState(facilityState.copy(voiceSearch = true))
        sttService.start()
    }

    private fun endVoiceSearch(facilityState: FacilityState) {
        // Only the flag is cleared here; later STT messages are then dropped by the check in
        // onSttServiceMessage.
        facilityStateWriter.updateFacilityState(facilityState.copy(voiceSearch = false))
    }

    private fun onSttServiceMessage(
        facilityState: FacilityState,
        message: SttServiceMessage,
    ) {
        // STT messages are ignored unless a voice search is active in the state passed in.
        if (!facilityState.voiceSearch) {
            return
        }
        // Recognition events are received but not acted on yet.
        when (message.event) {
            is SttServiceEvent.Recognizing -> {
            }

            is SttServiceEvent.Recognized -> {
            }

            is SttServiceEvent.Failed -> {
            }
        }
    }
}
