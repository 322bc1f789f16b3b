/*
 * Maps each writer call to its AiPatrolState value, logs it, and passes it wrapped in
 * PatrolModeState.Ai to the patrol-mode writer, so every AI state change takes this one path.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai

import android.util.Log
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.PatrolModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.PatrolModeStateWriter

/** [AiPatrolStateWriter]의 구현입니다. 조립된 [patrolModeStateWriter]에 AI 상태를 갱신합니다. */
class AiPatrolStateWriterImpl(
    private val patrolModeStateWriter: PatrolModeStateWriter
) : AiPatrolStateWriter {
    /**
     * Each method only builds the matching state and checks nothing about the current one, so the
     * callers own the order of transitions.
     */
    override fun updatePreparingState() = updateState(AiPatrolState.Preparing)
    override fun updateMovingState(index: Int) = updateState(AiPatrolState.Moving(index))
    override fun updateTakePhotoState(index: Int, settleSec: Int) = updateState(AiPatrolState.TakePhoto(index, settleSec))
    override fun updateStuckState(index: Int) = updateState(AiPatrolState.Stuck(index))
    override fun updateLapWaitState(remainingSec: Int) = updateState(AiPatrolState.LapWait(remainingSec))

    private fun updateState(nextState: AiPatrolState) {
        Log.d(AI_PATROL_TAG, "state $nextState")
        patrolModeStateWriter.updateAiState(PatrolModeState.Ai(nextState))
    }
}
