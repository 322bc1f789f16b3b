/*
 * Drives the moving step of an AI patrol lap over the patrol mode's POI list. It records the index
 * through the state writer, sends a navigation command for that POI, and on the result writes
 * either a take-photo state or a stuck state. AiPreparingState calls start, AiTakePhotoState calls
 * next after each capture, and AiStuckState calls restartFrom on retry. Each entry point reads
 * mode data from AppStore and does nothing outside Patrol mode.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai.state

import android.util.Log
import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.modeDataOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.PATROL_SETTLE_SEC
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.isTouchPause
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai.AiPatrolCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai.AiPatrolState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai.AiPatrolStateWriter
import com.alrolor.charamelmini.domain.work.edge_service.EdgeServiceCommand
import com.alrolor.charamelmini.domain.work.navigation.NavigationFailureAction
import com.alrolor.charamelmini.domain.work.navigation.NavigationStage
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkCommand
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkEvent
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkResult
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkCommand

class AiMovingState(
    private val appStore: AppStore,
    private val aiPatrolStateWriter: AiPatrolStateWriter,
    private val messageSender: MessageSender
) {
    /**
     * With an empty POI list, startMoving finds nothing at index 0 and the call has no effect.
     */
    fun start() {
        restartFrom(0)
    }

    /**
     * An index past the end of the list is only logged, so no state is written and no command is
     * sent.
     */
    fun restartFrom(index: Int) {
        val patrolModeData = appStore.modeDataOrNull() as? ModeData.Patrol
        if (patrolModeData == null) {
            Log.w(TAG, "순찰 모드가 아니라 이동을 시작하지 않는다")
            return
        }
        startMoving(patrolModeData, index)
    }

    /**
     * Returns true when the message was consumed here and false otherwise. A pause for a reason
     * other than touch is still consumed, but silently.
     */
    fun onStateMessage(state: AiPatrolState.Moving, message: Message): Boolean = when (message) {
        is NavigationWorkEvent.Result -> {
            onNavigationResult(state, message.result)
            true
        }

        is NavigationWorkEvent.Paused -> {
            if (isTouchPause(message.reason)) {
                messageSender.send(SpeakWorkCommand.SpeakRes(R.string.patrol_tts_pause))
            }
            true
        }

        else -> false
    }

    fun next(index: Int) {
        val patrolModeData = appStore.modeDataOrNull() as? ModeData.Patrol
        if (patrolModeData == null) {
            Log.w(TAG, "순찰 모드가 아니라 다음 지점으로 가지 않는다")
            return
        }
        // Example with three POIs: after index 2, nextIndex is 3, which equals the size, so the
        // lap ends by closing the edge service and sending FinishLap instead of moving again.
        val nextIndex = index + 1
        if (nextIndex >= patrolModeData.poiDataList.size) {
            Log.i(TAG, "한 바퀴 완료, 엣지 서비스 닫기")
            messageSender.send(EdgeServiceCommand.Close)
            messageSender.send(AiPatrolCommand.FinishLap)
        } else {
            startMoving(patrolModeData, nextIndex)
        }
    }

    private fun startMoving(patrolModeData: ModeData.Patrol, index: Int) {
        val destination = patrolModeData.poiDataList.getOrNull(index)
        if (destination == null) {
            Log.w(TAG, "순찰 지점 없음 ($index / ${patrolModeData.poiDataList.size}), 이동하지 않는다")
            return
        }
        // The index is written before the command goes out, so it is already recorded when the
        // navigation result arrives and is read back as state.index.
        aiPatrolStateWriter.updateMovingState(index)
        messageSender.send(
            NavigationWorkCommand.Start(
                poi = destination.name,
                pauseOnTouch = true,
                waitingSec = 60,
                failureAction = NavigationFailureAction.CancelNow,
                failureWaitSec = 300
            )
        )
    }

    private fun onNavigationResult(state: AiPatrolState.Moving, result: NavigationWorkResult) {
        // Every outcome except an undock-stage failure leads to a photo at the same POI, so a
        // failed move still goes through the photo step for that point. An undock failure instead
        // waits in the stuck state for a retry.
        when (result) {
            is NavigationWorkResult.AlreadyArrived,
            is NavigationWorkResult.Arrived -> startTakePhoto(state.index)

            is NavigationWorkResult.Cancelled -> {
                if (result.byUser) {
                    // 사람이 이동을 취소한 경우: 그 자리에서 촬영 후 계속 진행
                    Log.i(TAG, "사람이 이동 취소, 그 자리에서 촬영 후 다음 지점 (${state.index})")
                    startTakePhoto(state.index)
                } else {
                    when (result.stage) {
                        NavigationStage.Undock -> {
                            // 언도킹 실패는 멈춤 상태로 전환
                            Log.w(TAG, "언도킹 실패, 멈춤 (${state.index})")
                            stuck(state.index)
                        }

                        NavigationStage.Navigate -> onNavigationCancelled(state.index)
                    }
                }
            }
        }
    }

    private fun onNavigationCancelled(index: Int) {
        Log.w(TAG, "이동 실패, 그 자리에서 촬영 후 다음 지점 (${index})")
        startTakePhoto(index)
    }

    private fun stuck(index: Int) {
        aiPatrolStateWriter.updateStuckState(index)
        messageSender.send(SpeakWorkCommand.SpeakRes(R.string.ai_patrol_stuck_tts))
    }

    /**
     * With no POI at index, nothing is written and the state is left as it was. The 3 is the
     * settle count that AiTakePhotoState counts down on ticks.
     */
    private fun startTakePhoto(index: Int) {
        val patrolModeData = appStore.modeDataOrNull() as? ModeData.Patrol
        val destination = patrolModeData?.poiDataList?.getOrNull(index)
        if (destination == null) {
            Log.w(TAG, "촬영할 순찰 지점 없음 ($index), 촬영하지 않는다")
            return
        }
        // 촬영 전 3초 대기
        aiPatrolStateWriter.updateTakePhotoState(index, PATROL_SETTLE_SEC)
    }

    companion object {
        private const val TAG = "AiPatrol"
    }
}
