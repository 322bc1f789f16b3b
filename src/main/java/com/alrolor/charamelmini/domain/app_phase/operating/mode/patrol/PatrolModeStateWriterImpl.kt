/*
 * Writes patrol-mode states into the shared mode state and runs the lifecycle's exit and enter
 * hooks around a write whenever the state's class changes. Call init with the lifecycle before any
 * transition or update, because the hooks are reached through the lateinit field.
 * transitionOpening writes a whole new mode snapshot, while the update methods replace only the
 * mode type state. Each reads the current patrol state from AppStore, calls exit on the old state,
 * writes, then calls enter on the new one.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeExecutionType
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeStateWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState

class PatrolModeStateWriterImpl(
    private val appStore: AppStore,
    private val modeStateWriter: ModeStateWriter,
) : PatrolModeStateWriter {

    /**
     * Reading this before init throws UninitializedPropertyAccessException, which the first state
     * change would do.
     */
    private lateinit var stateLifecycle: PatrolModeStateLifecycle

    fun init(stateLifecycle: PatrolModeStateLifecycle) {
        this.stateLifecycle = stateLifecycle
    }

    override fun transitionOpening(
        modeData: ModeData,
        modeExecutionType: ModeExecutionType,
        waitingSec: Int,
    ) {
        val nextState = PatrolModeState.Opening(waitingSec)
        val currentState = appStore.patrolModeStateOrNull()
        // Compares classes, not values, so Opening(30) to Opening(29) counts as unchanged and runs
        // no hooks. A null current state (not yet in patrol) counts as changed, giving enter
        // without exit.
        val stateChanged = currentState?.javaClass != nextState.javaClass

        // Exit runs before the write and enter after it, so the old state is closed before the new
        // one starts.
        if (stateChanged && currentState != null) {
            stateLifecycle.exit(currentState)
        }
        // Replaces the whole mode snapshot, including mode data and execution type, not just the
        // patrol state.
        modeStateWriter.transitionModeState(
            ModeSnapshot(
                modeData = modeData,
                modeTypeState = ModeTypeState.Patrol(nextState),
                modeExecutionType = modeExecutionType,
            )
        )
        if (stateChanged) {
            stateLifecycle.enter(nextState)
        }
    }

    override fun updateOpeningState(waitingSec: Int) {
        updateState(PatrolModeState.Opening(waitingSec))
    }

    override fun updateChargingState() {
        updateState(PatrolModeState.Charging)
    }

    override fun updateBasicState(basicPatrolState: PatrolModeState.Basic) {
        updateState(basicPatrolState)
    }

    override fun updateAiState(aiPatrolState: PatrolModeState.Ai) {
        updateState(aiPatrolState)
    }

    /**
     * Completing patrol writes the Closing state with the given wait.
     */
    override fun updateCompleteState(waitingSec: Int) {
        updateState(PatrolModeState.Closing(waitingSec))
    }

    /**
     * Same exit, write, enter order as transitionOpening, but keeps the existing mode data and
     * execution type.
     */
    private fun updateState(nextState: PatrolModeState) {
        val currentState = appStore.patrolModeStateOrNull()
        val stateChanged = currentState?.javaClass != nextState.javaClass

        if (stateChanged && currentState != null) {
            stateLifecycle.exit(currentState)
        }
        modeStateWriter.updateModeTypeState(ModeTypeState.Patrol(nextState))
        if (stateChanged) {
            stateLifecycle.enter(nextState)
        }
    }

    private fun changeState(nextState: PatrolModeState, write: () -> Unit) {
        val currentState = appStore.patrolModeStateOrNull()
        val stateChanged = currentState?.javaClass != nextState.javaClass

        if (stateChanged && currentState != null) {
            stateLifecycle.exit(currentState)
        }
        write()
        if (stateChanged) {
            stateLifecycle.enter(nextState)
        }
    }
}
