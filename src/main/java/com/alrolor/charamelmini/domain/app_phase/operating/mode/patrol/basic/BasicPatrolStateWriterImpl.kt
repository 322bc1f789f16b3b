/*
 * Writes basic patrol states into the patrol mode and fires lifecycle callbacks when the state
 * kind changes. Each update reads the previous state from the store, calls exit on it, writes the
 * new state, then calls enter. So exit runs while the old state is still stored, and enter runs
 * after the new one is written.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.PatrolModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.PatrolModeStateWriter

class BasicPatrolStateWriterImpl(
    private val appStore: AppStore,
    private val patrolModeStateWriter: PatrolModeStateWriter,
) : BasicPatrolStateWriter {
    /**
     * Must be set through init before any update call, or the lateinit access throws.
     */
    private lateinit var stateLifecycle: BasicPatrolStateLifecycle

    fun init(stateLifecycle: BasicPatrolStateLifecycle) {
        this.stateLifecycle = stateLifecycle
    }

    override fun updateMovingState(index: Int) {
        val nextState = BasicPatrolState.Moving(index)
        val previousState = appStore.basicPatrolStateOrNull()
        // Compares classes, not values: Moving(1) to Moving(2) skips the callbacks, while
        // Moving(2) to TakePhoto(2, …) runs them. A null previous state also counts as a change,
        // so the first write only enters.
        val shouldInvokeLifecycle = previousState?.javaClass != nextState.javaClass

        if (shouldInvokeLifecycle && previousState != null) {
            stateLifecycle.exit(previousState)
        }

        patrolModeStateWriter.updateBasicState(PatrolModeState.Basic(basicPatrolState = nextState))

        if (shouldInvokeLifecycle) {
            stateLifecycle.enter(nextState)
        }
    }

    override fun updateTakePhotoState(index: Int, settleSec: Int, waitingSec: Int) {
        val nextState = BasicPatrolState.TakePhoto(
            index = index,
            settleSec = settleSec,
            waitingSec = waitingSec,
        )
        val previousState = appStore.basicPatrolStateOrNull()
        val shouldInvokeLifecycle = previousState?.javaClass != nextState.javaClass

        if (shouldInvokeLifecycle && previousState != null) {
            stateLifecycle.exit(previousState)
        }

        patrolModeStateWriter.updateBasicState(PatrolModeState.Basic(basicPatrolState = nextState))

        if (shouldInvokeLifecycle) {
            stateLifecycle.enter(nextState)
        }
    }
}
