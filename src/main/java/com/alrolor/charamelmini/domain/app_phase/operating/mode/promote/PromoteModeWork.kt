/*
 * Runs the promote mode of the operating phase. It routes messages, advances standby content and
 * slides, steps through POIs, and handles pausing, charging and the end of a lap. Every message
 * except Start needs a promote snapshot from AppStore. A few commands and tick handlers are
 * handled here, and whatever they don't consume goes to the handler object for the current
 * PromoteModeState. State changes are requested through PromoteModeStateWriter, while speech,
 * navigation and mission commands go out through MessageSender.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.promote

import android.util.Log

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.data.mode.StandbyMediaData
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeExecutionType
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeConfig
import com.alrolor.charamelmini.domain.app_phase.operating.mode.StopType
import com.alrolor.charamelmini.domain.app_phase.operating.mode.getMedia
import com.alrolor.charamelmini.domain.app_phase.operating.mode.isManualRunOver
import com.alrolor.charamelmini.domain.app_phase.operating.mode.modeDataOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.shouldRepeatRoute
import com.alrolor.charamelmini.domain.app_phase.operating.mode.tick
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.state.PromoteChargingState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.state.PromoteClosingState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.state.PromoteMovingPauseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.state.PromoteMovingState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.state.PromoteOpeningState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.state.PromoteStayPauseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.state.PromoteStayState
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull
import com.alrolor.charamelmini.domain.work.croms_mission.CromsMissionCommand
import com.alrolor.charamelmini.domain.work.croms_mission.shouldFinishMissionAfterLap
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkCommand
import com.alrolor.charamelmini.domain.work.navigation.isNavigationFailing
import com.alrolor.charamelmini.domain.work.navigation.isUndocking
import com.alrolor.charamelmini.domain.work.navigation.navigationWorkStateOrNull
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkCommand

import java.time.Instant

class PromoteModeWork(
    private val appStore: AppStore,
    private val promoteModeStateWriter: PromoteModeStateWriter,
    private val messageSender: MessageSender,
    private val modeConfig: ModeConfig,

    // 상태별 행위 처리
    private val openingState: PromoteOpeningState,
    private val movingState: PromoteMovingState,
    private val movingPauseState: PromoteMovingPauseState,
    private val stayState: PromoteStayState,
    private val stayPauseState: PromoteStayPauseState,

    private val chargingState: PromoteChargingState,
    private val closingState: PromoteClosingState
) : MessageReceiver, PromoteModeStateLifecycle {

    /**
     * Start is checked before the snapshot lookup so that it works even when AppStore has no
     * promote snapshot; every other message is dropped in that case.
     */
    override fun onMessage(message: Message) {
        if (message is PromoteModeCommand.Start) {
            start(message); return
        }

        val snapshot = appStore.promoteModeSnapshotOrNull() ?: return

        if (message is PromoteModeCommand.NextContent) {
            onNextContent(snapshot); return
        }

        if (message is PromoteModeCommand.PauseContent) {
            onPauseContent(snapshot.promoteModeState); return
        }

        if (message is PromoteModeEvent.ContentStarted) {
            onStartedContent(); return
        }

        // The manual-time check runs first, so a manual run that has ended goes to charging before
        // any content is advanced. If neither handler consumes the tick and the state is a Stay
        // whose last second is running, with at least one POI, the tick moves on to the next POI
        // instead of reaching the state handler, which counts the earlier seconds down.
        if (message is AppControlWorkEvent.Tick) {
            if (onManualTimeTick(snapshot)) return
            if (onContentTick(snapshot)) return

            (snapshot.promoteModeState as? PromoteModeState.Stay)?.takeIf { it.waitingSec <= 1 }?.let { state ->
                (appStore.modeDataOrNull() as? ModeData.Promote)?.takeIf { it.poiDataList.isNotEmpty() }
                    ?.let { modeData ->
                        moveToNextPoi(state.poiIndex, modeData)
                        return
                    }
            }
        }

        // Messages not consumed above, including ticks that fell through, go to the handler
        // matching the current state.
        when (val state = snapshot.promoteModeState) {
            is PromoteModeState.Opening -> openingState.onStateMessage(state, message)
            is PromoteModeState.Moving -> movingState.onStateMessage(state, message)
            is PromoteModeState.MovingPause -> movingPauseState.onStateMessage(state, message)
            is PromoteModeState.Stay -> stayState.onStateMessage(state, message)
            is PromoteModeState.StayPause -> stayPauseState.onStateMessage(state, message)

            is PromoteModeState.Charging -> chargingState.onStateMessage(state, message)
            is PromoteModeState.Closing -> closingState.onStateMessage(state, message)
        }
    }

    /**
     * Start messages whose modeData isn't promote data are ignored; otherwise the writer moves to
     * Opening with the configured opening wait count.
     */
    private fun start(command: PromoteModeCommand.Start) {
        val modeData = command.modeData as? ModeData.Promote ?: return
        promoteModeStateWriter.transitionOpening(
            modeData = modeData,
            modeExecutionType = command.modeExecutionType,
            waitingSec = modeConfig.openingWaitCount
        )
    }

    /**
     * With random play and more than one item, the current index is excluded, so a count of 3 at
     * index 1 picks 0 or 2. Otherwise the index wraps, so index 2 of 3 goes to 0. With no standby
     * content nothing changes.
     */
    private fun onNextContent(snapshot: PromoteModeSnapshot) {
        val modeData = appStore.modeDataOrNull() as? ModeData.Promote ?: return
        val contentCount = modeData.standbyDataList.size
        if (contentCount == 0) return

        val nextIndex = if (modeData.randomPlay && contentCount > 1) {
            (0 until contentCount).minus(snapshot.standbyIndex).random()
        } else {
            (snapshot.standbyIndex + 1) % contentCount
        }

        promoteModeStateWriter.updateContent(
            standbyIndex = nextIndex,
            slide = modeData.contentSlideOrNull(nextIndex)
        )
        if (modeData.poiDataList.isEmpty()) {
            promoteModeStateWriter.updateMovingState(nextIndex)
        }
        onStartedContent()
    }

    /**
     * With 3 POIs, index 1 moves to 2, but index 2 gives 3, which ends the lap. At lap end,
     * CromsMissionCommand.LapFinished is sent when shouldFinishMissionAfterLap agrees, and nothing
     * else happens. Otherwise the route restarts at POI 0 when shouldRepeatRoute allows it, or the
     * mode switches to charging. A missing operating snapshot or execution type leaves the state
     * as it is.
     */
    private fun moveToNextPoi(poiIndex: Int, modeData: ModeData.Promote) {
        val nextIndex = poiIndex + 1

        if (nextIndex < modeData.poiDataList.size) {
            promoteModeStateWriter.updateMovingState(nextIndex)
        } else {
            // 마지막 POI 이후: 미션 종료 신호, 경로 반복 또는 충전
            val operatingSnapshot = appStore.operatingSnapshotOrNull() ?: return
            val modeExecutionType = operatingSnapshot.modeSnapshot?.modeExecutionType ?: return

            if (shouldFinishMissionAfterLap(modeExecutionType, appStore.appSnapshotSf.value.cromsMissionSnapshot.running)) {
                messageSender.send(CromsMissionCommand.LapFinished)
                return
            }

            if (shouldRepeatRoute(modeExecutionType, modeData.manualEndAt, Instant.now())) {
                promoteModeStateWriter.updateMovingState(0)
            } else {
                promoteModeStateWriter.updateChargingState()
            }
        }
    }

    /**
     * Returns true only after switching to charging. That happens only in Stay, for a User-run
     * mode whose manualEndAt isManualRunOver reports as passed now. Any missing snapshot returns
     * false, so the tick carries on.
     */
    private fun onManualTimeTick(snapshot: PromoteModeSnapshot): Boolean {
        if (snapshot.promoteModeState !is PromoteModeState.Stay) return false

        val operatingSnapshot = appStore.operatingSnapshotOrNull() ?: return false
        val modeSnapshot = operatingSnapshot.modeSnapshot ?: return false
        if (modeSnapshot.modeExecutionType != ModeExecutionType.User) return false

        val modeData = modeSnapshot.modeData as? ModeData.Promote
        if (!isManualRunOver(modeData?.manualEndAt, Instant.now())) return false

        Log.i("PromoteModeWork", "수동 홍보 운영 시간 끝, 충전")
        promoteModeStateWriter.updateChargingState()
        return true
    }

    /**
     * Works only in Moving or Stay, while not undocking and while a slide is set. It returns true
     * only when it jumps to the next content, which happens when the current media isn't an image
     * or tick gives null. After writing the next slide it returns false, so the tick still goes on
     * to the Stay and state handling.
     */
    private fun onContentTick(snapshot: PromoteModeSnapshot): Boolean {
        if (snapshot.promoteModeState !is PromoteModeState.Moving &&
            snapshot.promoteModeState !is PromoteModeState.Stay
        ) return false

        if (isUndocking(appStore.navigationWorkStateOrNull())) return false

        val currentSlide = snapshot.slide ?: return false
        val modeData = appStore.modeDataOrNull() as? ModeData.Promote
        val media = modeData?.standbyDataList?.getOrNull(snapshot.standbyIndex)?.screenData?.let { getMedia(it) }

        val nextSlide = (media as? StandbyMediaData.Image)?.let { currentSlide.tick(it) }
        if (nextSlide == null) {
            // PromoteMode 에서는 마지막에 무조건 다음 콘텐츠로 이동합니다.
            onNextContent(snapshot); return true
        } else {
            promoteModeStateWriter.updateSlide(nextSlide); return false
        }
    }

    /**
     * A pause in Stay, or in Moving while navigation is failing, becomes StayPause. Leaving Moving
     * this way also stops navigation, and the pause phrase is spoken in both cases. A pause in
     * Moving while navigation is working only pauses navigation, and other states ignore the
     * command.
     */
    private fun onPauseContent(state: PromoteModeState) {
        val pauseState = stayPauseOf(state, isNavigationFailing(appStore.navigationWorkStateOrNull()))
        if (pauseState != null) {
            promoteModeStateWriter.updateStayPauseState(pauseState.poiIndex, pauseState.staySec, pauseState.remainingSec)

            if (state is PromoteModeState.Moving) messageSender.send(NavigationWorkCommand.Stop(StopType.Immediate))

            messageSender.send(SpeakWorkCommand.SpeakRes(R.string.patrol_tts_pause))
            return
        }
        if (state !is PromoteModeState.Moving) return
        messageSender.send(NavigationWorkCommand.Pause)
    }

    /**
     * Only image content has its TTS spoken here, and only when the text is non-empty; a missing
     * snapshot, missing mode data or bad index stops without a sound.
     */
    private fun onStartedContent() {
        val snapshot = appStore.promoteModeSnapshotOrNull() ?: return
        val modeData = appStore.modeDataOrNull() as? ModeData.Promote ?: return
        val standby = modeData.standbyDataList.getOrNull(snapshot.standbyIndex) ?: return
        if (getMedia(standby.screenData) !is StandbyMediaData.Image) return
        if (standby.tts.isNotEmpty()) messageSender.send(SpeakWorkCommand.Speak(standby.tts))
    }

    // 상태별 진입/퇴장 처리
    override fun enter(state: PromoteModeState) {
        // Only Opening, Moving and Charging have entry and exit work, and only Moving receives the
        // state object itself.
        when (state) {
            is PromoteModeState.Opening -> openingState.onEnter()
            is PromoteModeState.Moving -> movingState.onEnter(state)
            is PromoteModeState.Charging -> chargingState.onEnter()
            else -> Unit
        }
    }

    override fun exit(state: PromoteModeState) {
        when (state) {
            is PromoteModeState.Opening -> openingState.onExit()
            is PromoteModeState.Moving -> movingState.onExit(state)
            is PromoteModeState.Charging -> chargingState.onExit()
            else -> Unit
        }
    }
}
