/*
 * Handles the Arrived phase of facility guidance. On entry it plays the common arrival phrase, but
 * only when facility state and data exist. While arrived, ticks and back/list commands become new
 * FacilityState values written through facilityStateWriter. Every other message, End included,
 * leaves the state as it is.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.state

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeStateWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityStateWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityWorkCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.facilityDataOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.facilityStateOrNull
import com.alrolor.charamelmini.domain.work.speak.CommonTtsPage
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkCommand

class FacilityArrivedState(
    private val appStore: AppStore,
    private val facilityStateWriter: FacilityStateWriter,
    private val guideModeStateWriter: GuideModeStateWriter,
    private val messageSender: MessageSender,
) {
    fun onMessage(
        state: FacilityState,
        phase: FacilityPhaseState.Arrived,
        message: Message,
    ) {
        // This when has no else branch, so any message not listed is ignored.
        when {
            message is AppControlWorkEvent.Tick -> onTick(state, phase)
            message is FacilityWorkCommand.List ||
                message is GuideModeCommand.Back ||
                message is FacilityWorkCommand.Back -> backToList(state)
            // End is matched explicitly and does nothing.
            message is FacilityWorkCommand.End -> Unit
        }
    }

    /**
     * Reads the store's current snapshot instead of a passed-in state, so it acts on whatever is
     * current when the phase is entered.
     */
    fun onEnter() {
        val appSnapshot = appStore.appSnapshotSf.value
        val facilityState = appSnapshot.facilityStateOrNull() ?: return
        // 施設データが無ければ到着音声を流さない
        appSnapshot.facilityDataOrNull(facilityState.guideName) ?: return
        messageSender.send(SpeakWorkCommand.SpeakCommon(CommonTtsPage.ArrivalPosition))
    }

    /**
     * Nothing is undone when the phase is left.
     */
    fun onExit() = Unit

    private fun onTick(state: FacilityState, phaseState: FacilityPhaseState.Arrived) {
        // Each tick increments tickCount, so the count reflects the ticks elapsed while arrived.
        facilityStateWriter.updateFacilityState(state.copy(phaseState = phaseState.copy(tickCount = phaseState.tickCount + 1)))
    }

    private fun backToList(state: FacilityState) {
        // Three commands end up here. Swapping only the phase to List keeps the guide name and
        // category index from the copied state.
        facilityStateWriter.updateFacilityState(state.copy(phaseState = FacilityPhaseState.List))
    }
}
