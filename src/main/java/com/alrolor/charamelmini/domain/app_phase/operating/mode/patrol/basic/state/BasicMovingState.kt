/*
 * Drives the moving phase of a basic patrol, stepping through the patrol's POI list in order.
 * start() or next() picks a POI index, records it through the state writer and then sends a
 * navigation start command for that POI. Navigation results arrive later through onStateMessage.
 * Arriving hands control to the take-photo phase. A cancelled navigation skips straight to the
 * following POI. Once the last index has been passed, a successful Completed event is sent.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic.state

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.modeDataOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.PATROL_SETTLE_SEC
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.isTouchPause
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic.BasicPatrolConfig
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic.BasicPatrolEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic.BasicPatrolResult
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic.BasicPatrolState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic.BasicPatrolStateWriterImpl
import com.alrolor.charamelmini.domain.work.navigation.NavigationFailureAction
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkCommand
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkEvent
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkResult
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkCommand

class BasicMovingState(
    private val appStore: AppStore,
    private val basicPatrolStateWriter: BasicPatrolStateWriterImpl,
    private val messageSender: MessageSender,
    private val basicPatrolConfig: BasicPatrolConfig,
) {
    fun start() {
        // Nothing happens unless the current mode data is Patrol; with an empty POI list,
        // startMoving returns at once, so neither a navigation command nor a Completed event is
        // sent.
        val modeData = appStore.modeDataOrNull() as? ModeData.Patrol ?: return
        startMoving(modeData = modeData, index = 0)
    }

    /**
     * Returns true when the message was handled here, and false so the caller can route other
     * messages elsewhere.
     */
    fun onStateMessage(state: BasicPatrolState.Moving, message: Message): Boolean {
        return when (message) {
            is NavigationWorkEvent.Result -> {
                onNavigationResult(state = state, result = message.result)
                true
            }

            is NavigationWorkEvent.Paused -> {
                // Only touch-caused pauses are announced by speech; every other pause is still
                // consumed silently.
                if (isTouchPause(message.reason)) {
                    messageSender.send(SpeakWorkCommand.SpeakRes(R.string.patrol_tts_pause))
                }
                true
            }

            else -> false
        }
    }

    /**
     * Also called from the take-photo phase when its wait ends. For example, with 3 POIs and index
     * 2, nextIndex is 3, which is at least the size, so the patrol completes instead of moving.
     */
    fun next(index: Int) {
        val modeData = appStore.modeDataOrNull() as? ModeData.Patrol ?: return
        val nextIndex = index + 1
        if (nextIndex >= modeData.poiDataList.size) {
            messageSender.send(BasicPatrolEvent.Completed(BasicPatrolResult.Success))
        } else startMoving(modeData = modeData, index = nextIndex)
    }

    private fun startMoving(modeData: ModeData.Patrol, index: Int) {
        // An out-of-range index returns silently without updating state or sending a command.
        val poi = modeData.poiDataList.getOrNull(index) ?: return
        // The Moving state is written with the target index before navigation starts, so the
        // result handler later reads the index of the POI being navigated to.
        basicPatrolStateWriter.updateMovingState(index = index)
        messageSender.send(
            NavigationWorkCommand.Start(
                poi = poi.name,
                pauseOnTouch = false,
                notice = false,
                waitingSec = 60,
                failureAction = NavigationFailureAction.Cancel,
                failureWaitSec = 300,
                blockedRetryCount = 6,
                deadlineSec = null,
            )
        )
    }

    /**
     * Both arrival kinds begin the photo step; a cancelled navigation takes no photo and advances
     * to the next POI.
     */
    private fun onNavigationResult(state: BasicPatrolState.Moving, result: NavigationWorkResult) {
        when (result) {
            is NavigationWorkResult.Arrived,
            is NavigationWorkResult.AlreadyArrived -> startTakePhoto(state = state)
            is NavigationWorkResult.Cancelled -> next(index = state.index)
        }
    }

    private fun startTakePhoto(state: BasicPatrolState.Moving) {
        // Switches to TakePhoto with a settle countdown of 3 and a waiting countdown taken from
        // the config; BasicTakePhotoState consumes these on each tick.
        basicPatrolStateWriter.updateTakePhotoState(
            index = state.index,
            settleSec = PATROL_SETTLE_SEC,
            waitingSec = basicPatrolConfig.takePhotoWaitCount,
        )
    }
}
