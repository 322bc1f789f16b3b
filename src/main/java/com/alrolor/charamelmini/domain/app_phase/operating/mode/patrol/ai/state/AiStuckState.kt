/*
 * Handles the stuck state, which waits only for a StuckRetry command and then restarts moving from
 * the same POI index it got stuck at. Any other message returns false and leaves the state
 * unchanged.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai.state

import android.util.Log
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai.AiPatrolCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai.AiPatrolState

class AiStuckState(
    private val aiMovingState: AiMovingState
) {
    fun onStateMessage(state: AiPatrolState.Stuck, message: Message): Boolean {
        if (message != AiPatrolCommand.StuckRetry) return false
        Log.i(TAG, "멈춤에서 다시 시도 (${state.index})")
        aiMovingState.restartFrom(state.index)
        return true
    }

    companion object {
        private const val TAG = "AiPatrol"
    }
}
