/*
 * Starts the AI patrol: start writes the preparing state and asks the edge service to open for the
 * given work id. When the Opened event arrives, the moving step begins at the first POI.
 * onStateMessage returns true only for that event and leaves every other message to the caller.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai.state

import android.util.Log
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai.AiPatrolStateWriter
import com.alrolor.charamelmini.domain.work.edge_service.EdgeServiceCommand
import com.alrolor.charamelmini.domain.work.edge_service.EdgeServiceEvent

class AiPreparingState(
    private val aiPatrolStateWriter: AiPatrolStateWriter,
    private val messageSender: MessageSender,
    private val aiMovingState: AiMovingState
) {
    fun start(workId: String) {
        aiPatrolStateWriter.updatePreparingState()
        messageSender.send(EdgeServiceCommand.Open(workId))
    }

    fun onStateMessage(message: Message): Boolean = when (message) {
        is EdgeServiceEvent.Opened -> {
            Log.i(TAG, "엣지 서비스 열림, 순찰 시작")
            aiMovingState.start()
            true
        }

        else -> false
    }

    companion object {
        private const val TAG = "AiPatrol"
    }
}
