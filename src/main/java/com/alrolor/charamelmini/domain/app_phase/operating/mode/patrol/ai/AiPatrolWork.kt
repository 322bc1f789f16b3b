/*
 * Handles every message for AI patrol. Start and FinishLap are taken before any state is read.
 * Every other message goes to the handler for the AI state now held in AppStore. Handlers write
 * through AiPatrolStateWriter, so the next message finds the new state. The lap start time is the
 * only state this class keeps itself.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai

import android.os.SystemClock
import android.util.Log
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_phase.AppControlSnapshot
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.isPatrolEnded
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai.state.AiMovingState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai.state.AiPreparingState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai.state.AiStuckState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai.state.AiTakePhotoState
import com.alrolor.charamelmini.domain.work.edge_service.EdgeServiceEvent

/**
 * AI 자율 순찰의 워크입니다(국면: `operating/mode/patrol/ai`). 현재 [AiPatrolState] 별로 상태 핸들러가 메시지를
 * 처리합니다. 읽기는 [aiPatrolStateOrNull] 이고, 쓰기는 [AiPatrolStateWriter] 입니다. [AiPatrolState.LapWait] 는
 * 이 클래스가 직접 처리합니다.
 */
class AiPatrolWork(
    private val appStore: AppStore,
    private val messageSender: MessageSender,
    private val aiPatrolStateWriter: AiPatrolStateWriter,
    private val aiPreparingState: AiPreparingState,
    private val aiMovingState: AiMovingState,
    private val aiTakePhotoState: AiTakePhotoState,
    private val aiStuckState: AiStuckState
) : MessageReceiver {
    /** 현재 바퀴 시작 ([SystemClock.elapsedRealtime]) — [AiPatrolCommand.FinishLap] 에서 바퀴에 걸린 시간을 잰다. */
    private var lapStartMs: Long = 0L

    override fun onMessage(message: Message) {
        if (message is AiPatrolCommand.Start) {
            // Must be set before the lap runs, because finishLap measures from it; until the first
            // Start it stays 0, so time is counted from boot.
            lapStartMs = SystemClock.elapsedRealtime()
            aiPreparingState.start(message.workId)
            return
        }
        if (message is AiPatrolCommand.FinishLap) {
            finishLap()
            return
        }
        // Outside AI patrol mode this is null, and the message is dropped.
        val state = appStore.aiPatrolStateOrNull() ?: return
        if (appStore.isPatrolEnded()) return

        // 엣지 서비스가 준비되지 않은 채 열리면 어느 단계에서든 AI 순찰을 멈추도록 알린다.
        if (message is EdgeServiceEvent.Opened && !message.ready) {
            Log.w(AI_PATROL_TAG, "엣지 서비스를 쓸 수 없어 AI 순찰을 멈춘다 ($state)")
            messageSender.send(AiPatrolEvent.EdgeUnavailable)
            return
        }

        // Preparing gets only the message; the other handlers also get the current state, which
        // carries the waypoint index or remaining seconds.
        when (state) {
            is AiPatrolState.Preparing -> aiPreparingState.onStateMessage(message)
            is AiPatrolState.Moving -> aiMovingState.onStateMessage(state, message)
            is AiPatrolState.TakePhoto -> aiTakePhotoState.onStateMessage(state, message)
            is AiPatrolState.Stuck -> aiStuckState.onStateMessage(state, message)
            is AiPatrolState.LapWait -> onLapWaitMessage(state, message)
        }
    }

    /** 한 바퀴가 끝났다. 바퀴 하한을 채웠으면 완료를 알리고, 아니면 모자란 초만큼 [AiPatrolState.LapWait] 로 기다린다. */
    private fun finishLap() {
        // A lap from 100,000 ms to 103,500 ms is 6,500 ms short of the minimum, so waitSec is 7.
        val waitSec = lapWaitSecOf(lapStartMs, SystemClock.elapsedRealtime())
        if (waitSec == 0) {
            messageSender.send(AiPatrolEvent.Completed)
            return
        }
        Log.i(AI_PATROL_TAG, "바퀴가 빨리 끝나 ${waitSec}초 대기")
        // Completed is not sent here; the LapWait branch sends it once the ticks run out.
        aiPatrolStateWriter.updateLapWaitState(waitSec)
    }

    /**
     * [AiPatrolState.LapWait] 에서는 실행 중일 때의 틱([AppControlWorkEvent.Tick])만 소비합니다. 틱마다 1초 줄이고,
     * 다 채우면 완료를 알립니다. 그 밖의 메시지는 무시합니다.
     */
    private fun onLapWaitMessage(state: AiPatrolState.LapWait, message: Message) {
        // Ticks while control is not RUNNING are dropped, so a paused wait keeps its remaining
        // seconds.
        if (message !is AppControlWorkEvent.Tick || !isRunning) return
        // From 1 the result is null, so Completed goes out on that same tick, and a wait of N
        // seconds ends on the Nth running tick.
        val next = lapWaitAfterTick(state.remainingSec)
        if (next == null) {
            Log.i(AI_PATROL_TAG, "바퀴 사이 대기 끝")
            messageSender.send(AiPatrolEvent.Completed)
        } else {
            aiPatrolStateWriter.updateLapWaitState(next)
        }
    }

    /**
     * Read fresh from the app snapshot on every call.
     */
    private val isRunning: Boolean
        get() = appStore.appSnapshotSf.value.appControlSnapshot.state == AppControlSnapshot.State.RUNNING
}
