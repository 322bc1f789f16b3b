/*
 * Keeps the promote mode's state in the shared mode store by writing through ModeStateWriter and
 * reading the current promote snapshot back from AppStore. transitionOpening writes a whole new
 * mode snapshot, while the other writers copy the stored promote snapshot and change only the
 * state, slide or standby index. Every state write goes through changeState, which wraps it in the
 * lifecycle's exit and enter calls. init must run before the first state change.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.promote

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ImageSlide
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeExecutionType
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeStateWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState

class PromoteModeStateWriterImpl(
    private val appStore: AppStore,
    private val modeStateWriter: ModeStateWriter,
) : PromoteModeStateWriter {

    /**
     * Set only by init; a state change that reaches exit or enter before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var stateLifecycle: PromoteModeStateLifecycle

    fun init(stateLifecycle: PromoteModeStateLifecycle) {
        this.stateLifecycle = stateLifecycle
    }

    override fun transitionOpening(
        modeData: ModeData,
        modeExecutionType: ModeExecutionType,
        waitingSec: Int,
    ) {
        // If the stored state is already Opening, the snapshot is still replaced, but no exit or
        // enter fires because the class is unchanged.
        val nextState = PromoteModeState.Opening(waitingSec)
        changeState(nextState) {
            modeStateWriter.transitionModeState(
                ModeSnapshot(
                    modeData = modeData,
                    modeTypeState = ModeTypeState.Promote(
                        PromoteModeSnapshot(
                            promoteModeState = nextState,
                            standbyIndex = 0,
                            slide = modeData.contentSlideOrNull(0),
                        ),
                    ),
                    modeExecutionType = modeExecutionType,
                ),
            )
        }
    }

    override fun updateOpeningState(waitingSec: Int) {
        updateState(PromoteModeState.Opening(waitingSec))
    }

    override fun updateMovingState(poiIndex: Int) {
        updateState(PromoteModeState.Moving(poiIndex))
    }

    override fun updateMovingPauseState(poiIndex: Int) {
        updateState(PromoteModeState.MovingPause(poiIndex))
    }

    override fun updateStayState(poiIndex: Int, waitingSec: Int) {
        updateState(PromoteModeState.Stay(poiIndex, waitingSec))
    }

    override fun updateStayPauseState(poiIndex: Int, staySec: Int?, remainingSec: Int) {
        updateState(PromoteModeState.StayPause(poiIndex, staySec, remainingSec))
    }

    override fun updateChargingState() {
        updateState(PromoteModeState.Charging)
    }

    override fun updateClosingState(waitingSec: Int) {
        updateState(PromoteModeState.Closing(waitingSec))
    }

    /**
     * Changes content only, so no lifecycle callbacks fire.
     */
    override fun updateContent(standbyIndex: Int, slide: ImageSlide?) {
        updatePromoteModeSnapshot { snapshot ->
            snapshot.copy(standbyIndex = standbyIndex, slide = slide)
        }
    }

    override fun updateSlide(slide: ImageSlide?) {
        updatePromoteModeSnapshot { snapshot ->
            snapshot.copy(slide = slide)
        }
    }

    private fun updateState(nextState: PromoteModeState) {
        changeState(nextState) {
            updatePromoteModeSnapshot { snapshot ->
                snapshot.copy(promoteModeState = nextState)
            }
        }
    }

    // Exit/enter lifecycle callbacks only fire when the state class changes.
    private fun changeState(
        nextState: PromoteModeState,
        write: () -> Unit,
    ) {
        val previousState = appStore.promoteModeSnapshotOrNull()?.promoteModeState
        // For example, Stay(1, 10) to Stay(1, 9) only rewrites the snapshot, while Stay to
        // StayPause calls exit for Stay and enter for StayPause.
        val shouldTransition = previousState == null || previousState::class != nextState::class
        if (shouldTransition) {
            previousState?.let(stateLifecycle::exit)
        }
        // exit runs while the store still holds the old state, and enter runs after the new state
        // is written.
        write()
        if (shouldTransition) {
            stateLifecycle.enter(nextState)
        }
    }

    private fun updatePromoteModeSnapshot(
        transform: (PromoteModeSnapshot) -> PromoteModeSnapshot,
    ) {
        // With no promote snapshot stored, the update is dropped without writing anything.
        val snapshot = appStore.promoteModeSnapshotOrNull() ?: return
        modeStateWriter.updateModeTypeState(
            ModeTypeState.Promote(transform(snapshot)),
        )
    }

}
