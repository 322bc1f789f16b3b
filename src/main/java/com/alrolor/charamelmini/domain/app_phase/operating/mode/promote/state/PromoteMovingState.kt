/*
 * Runs one navigation leg of promote mode toward the stop at poiIndex. Entering sends a navigation
 * start command when the navigator is idle. A pause event moves the mode to MovingPause, with a
 * spoken notice for touch pauses. Any navigation result, arrival or cancellation, begins the stay
 * at the same stop using the configured staySec. Stop names come from the Promote mode data in the
 * AppStore.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.state

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.modeDataOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.isTouchPause
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.PromoteModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.PromoteModeStateWriter
import com.alrolor.charamelmini.domain.work.navigation.NavigationFailureAction
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkCommand
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkEvent
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkResult
import com.alrolor.charamelmini.domain.work.navigation.isNavigationIdle
import com.alrolor.charamelmini.domain.work.navigation.navigationWorkStateOrNull
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkCommand

class PromoteMovingState(
    private val appStore: AppStore,
    private val messageSender: MessageSender,
    private val promoteModeStateWriter: PromoteModeStateWriter,
) {
    fun onEnter(state: PromoteModeState.Moving) {
        val promoteData =
            appStore.modeDataOrNull() as? ModeData.Promote
                ?: return

        // When the navigation state is not idle, no command is sent, and the state waits for
        // events from the navigation already in progress.
        if (!isNavigationIdle(appStore.navigationWorkStateOrNull())) {
            return
        }

        // The destination comes from poiDataList when it has entries, and otherwise from the
        // poiData of the standbyDataList entry. An index outside the chosen list returns without
        // starting navigation, which leaves the state in Moving.
        val destinationName =
            if (promoteData.poiDataList.isNotEmpty()) {
                promoteData.poiDataList
                    .getOrNull(state.poiIndex)
                    ?.name
                    ?: return
            } else {
                promoteData.standbyDataList
                    .getOrNull(state.poiIndex)
                    ?.poiData
                    ?.name
                    ?: return
            }

        // A touch pauses the move, a failure cancels at once, and the touch wait and the failure
        // wait are passed as 60 and 300 seconds.
        messageSender.send(
            NavigationWorkCommand.Start(
                poi = destinationName,
                pauseOnTouch = true,
                waitingSec = 60,
                failureAction = NavigationFailureAction.CancelNow,
                failureWaitSec = 300,
            ),
        )
    }

    fun onExit(state: PromoteModeState.Moving) = Unit

    fun onStateMessage(state: PromoteModeState.Moving, message: Message) {
        when (message) {
            is NavigationWorkEvent.Paused -> {
                // The spoken notice is only for pauses that isTouchPause accepts; every pause,
                // touch or not, switches to MovingPause.
                if (isTouchPause(message.reason)) {
                    messageSender.send(SpeakWorkCommand.SpeakRes(R.string.patrol_tts_pause))
                }
                onNavigationPaused(state)
            }

            is NavigationWorkEvent.Result ->
                onNavigationResult(state, message.result)

            else ->
                Unit
        }
    }

    private fun onNavigationPaused(state: PromoteModeState.Moving) {
        promoteModeStateWriter.updateMovingPauseState(
            poiIndex = state.poiIndex,
        )
    }

    private fun onNavigationResult(
        state: PromoteModeState.Moving,
        result: NavigationWorkResult,
    ) {
        // Here cancellation is handled like arrival, unlike in MovingPause, where it may skip to
        // the next stop.
        when (result) {
            NavigationWorkResult.Arrived,
            NavigationWorkResult.AlreadyArrived,
                ->
                startStay(state.poiIndex)

            is NavigationWorkResult.Cancelled ->
                startStay(state.poiIndex)
        }
    }

    private fun startStay(poiIndex: Int) {
        val promoteData =
            appStore.modeDataOrNull() as? ModeData.Promote
                ?: return

        promoteModeStateWriter.updateStayState(
            poiIndex = poiIndex,
            waitingSec = promoteData.staySec,
        )
    }
}
