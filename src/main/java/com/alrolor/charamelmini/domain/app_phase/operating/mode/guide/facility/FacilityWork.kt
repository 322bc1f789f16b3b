/*
 * Messages reach this work through onMessage, and a Start command builds a fresh facility state
 * through the writer. Every other message is handed to the handler for the phase held in the
 * current app snapshot, along with the mode state and the narrowed phase. The enter and exit hooks
 * use the same phase-to-handler mapping, so each handler sees its onEnter, its messages and its
 * onExit for its own phase only.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.state.FacilityArrivedState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.state.FacilityDetailState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.state.FacilityListState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.state.FacilityMovingState

/**
 * Each phase has its own state object; this work routes messages to the one for the current phase
 * and, as the writer's lifecycle, calls its enter and exit hooks.
 */
class FacilityWork(
    private val appStore: AppStore,
    private val facilityStateWriter: FacilityStateWriter,
    private val facilityListState: FacilityListState,
    private val facilityDetailState: FacilityDetailState,
    private val facilityMovingState: FacilityMovingState,
    private val facilityArrivedState: FacilityArrivedState,
) : MessageReceiver, FacilityStateLifecycle {
    /**
     * Start is checked before the snapshot is read, because when a guide begins there may be no
     * facility state yet to route by.
     */
    override fun onMessage(message: Message) {
        if (message is FacilityWorkCommand.Start) {
            start(message.guideName)
            return
        }

        // When the snapshot holds no facility state, the message is silently dropped, so no phase
        // handler runs outside this mode.
        val modeState = appStore.appSnapshotSf.value.facilityStateOrNull() ?: return

        // The phase is bound to a value here so that each branch passes the smart-cast type to its
        // handler.
        when (val phaseState = modeState.phaseState) {
            is FacilityPhaseState.List -> {
                facilityListState.onMessage(modeState, phaseState, message)
            }

            is FacilityPhaseState.Detail -> {
                facilityDetailState.onMessage(modeState, phaseState, message)
            }

            is FacilityPhaseState.Moving -> {
                facilityMovingState.onMessage(modeState, phaseState, message)
            }

            is FacilityPhaseState.Arrived -> {
                facilityArrivedState.onMessage(modeState, phaseState, message)
            }
        }
    }

    /**
     * The phase passed in picks the handler, so a List-to-Detail change reaches only the list and
     * detail handlers.
     */
    override fun enter(state: FacilityPhaseState) {
        when (state) {
            is FacilityPhaseState.List -> facilityListState.onEnter()
            is FacilityPhaseState.Detail -> facilityDetailState.onEnter()
            is FacilityPhaseState.Moving -> facilityMovingState.onEnter()
            is FacilityPhaseState.Arrived -> facilityArrivedState.onEnter()
        }
    }

    override fun exit(state: FacilityPhaseState) {
        when (state) {
            is FacilityPhaseState.List -> facilityListState.onExit()
            is FacilityPhaseState.Detail -> facilityDetailState.onExit()
            is FacilityPhaseState.Moving -> facilityMovingState.onExit()
            is FacilityPhaseState.Arrived -> facilityArrivedState.onExit()
        }
    }

    // - State Change ----------------------------------------------------------------------------
    private fun start(guideName: String) {
        // Every Start begins at category index 0 in the List phase with voice search off, and
        // nothing from any earlier facility state carries over.
        facilityStateWriter.updateFacilityState(
            FacilityState(
                guideName = guideName,
                categoryIndex = 0,
                phaseState = FacilityPhaseState.List,
                voiceSearch = false
            )
        )
    }
}
