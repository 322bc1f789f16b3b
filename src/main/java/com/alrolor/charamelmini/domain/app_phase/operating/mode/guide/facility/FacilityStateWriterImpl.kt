package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeStateWriter

class FacilityStateWriterImpl(
    private val appStore: AppStore,
    private val guideModeStateWriter: GuideModeStateWriter,
    private val messageSender: MessageSender
): FacilityStateWriter {
    /**
     * init must run before the first update that changes the phase class, or this lateinit access
     * throws.
     */
    private lateinit var stateLifecycle: FacilityStateLifecycle

    fun init(stateLifecycle: FacilityStateLifecycle) {
        this.stateLifecycle = stateLifecycle
    }

    override fun updateFacilityState(state: FacilityState) {
        // The previous state is read before writing; reading it afterwards would already show
        // List, and the event would never fire.
        val prevState = appStore.appSnapshotSf.value.facilityStateOrNull()
        // Exit and enter run only when the phase class changes (or no facility state existed), so
        // slide, tick and confirmation updates within a phase run neither.
        val phaseChanged = prevState?.phaseState?.javaClass != state.phaseState.javaClass

        if (phaseChanged && prevState != null) {
            stateLifecycle.exit(prevState.phaseState)
        }
        guideModeStateWriter.updateGuideState(GuideModeState.Facility(state))
        if (phaseChanged) {
            stateLifecycle.enter(state.phaseState)
        }

        // Announce only the transition into the list phase
        if (prevState?.phaseState !is FacilityPhaseState.List
            && state.phaseState is FacilityPhaseState.List) {
            // A missing previous state counts as not List, so a first state that is already List
            // is announced too.
            messageSender.send(FacilityStateWriterEvent.ListEntered)
        }
    }
}
