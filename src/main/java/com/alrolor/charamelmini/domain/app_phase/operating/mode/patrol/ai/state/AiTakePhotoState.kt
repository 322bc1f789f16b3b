/*
 * Runs the photo step at a POI. Each Tick passes the settle value through settleAfterTick and
 * writes it back, and when the result is zero a capture for that POI is requested from the edge
 * service. The CaptureFinished event moves the patrol on through AiMovingState.next, whatever its
 * result.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai.state

import android.util.Log
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.modeDataOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.settleAfterTick
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai.AiPatrolState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai.AiPatrolStateWriter
import com.alrolor.charamelmini.domain.work.edge_service.EdgeServiceCommand
import com.alrolor.charamelmini.domain.work.edge_service.EdgeServiceEvent

class AiTakePhotoState(
    private val appStore: AppStore,
    private val aiPatrolStateWriter: AiPatrolStateWriter,
    private val messageSender: MessageSender,
    private val aiMovingState: AiMovingState
) {
    fun onStateMessage(state: AiPatrolState.TakePhoto, message: Message): Boolean = when (message) {
        is AppControlWorkEvent.Tick -> {
            onTick(state)
            true
        }

        is EdgeServiceEvent.CaptureFinished -> {
            Log.i(TAG, "촬영 결과 ${state.index} ${message.poiId} ${message.result}")
            aiMovingState.next(state.index)
            true
        }

        else -> false
    }

    private fun onTick(state: AiPatrolState.TakePhoto) {
        // Once the count is zero the capture has already been requested, so later ticks return
        // here and do not send it again while waiting for CaptureFinished.
        if (state.settleSec <= 0) return
        val next = settleAfterTick(state.settleSec)
        aiPatrolStateWriter.updateTakePhotoState(state.index, next)
        if (next == 0) requestCapture(state.index)
    }

    private fun requestCapture(index: Int) {
        // If the POI is not found in the patrol mode data, no capture is sent, so next is not
        // reached through this path.
        val patrolModeData = appStore.modeDataOrNull() as? ModeData.Patrol
        val destination = patrolModeData?.poiDataList?.getOrNull(index)
        if (destination == null) {
            Log.w(TAG, "촬영할 순찰 지점 없음 ($index), 촬영하지 않는다")
            return
        }
        messageSender.send(EdgeServiceCommand.Capture(poiId = destination.name))
    }

    companion object {
        private const val TAG = "AiPatrol"
    }
}
