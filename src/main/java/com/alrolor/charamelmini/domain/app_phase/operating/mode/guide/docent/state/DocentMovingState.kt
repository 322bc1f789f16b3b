/*
 * Runs the moving step of a docent tour. On entry it looks up the docent at the playing index and
 * sends a looping, cancellable navigation start to that docent's point of interest. It speaks a
 * moving prompt only when the robot is not already there. Two flags record whether navigation was
 * started and whether its result came back, so onExit stops navigation only while it is still
 * running. A navigation result either moves the tour to the arrived phase built by the processor
 * or, on cancel, ends the tour.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.state

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.mode.pageWaitSec
import com.alrolor.charamelmini.domain.app_phase.operating.mode.StopType
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentProcessor
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentStateWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentWorkCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.docentContentDataOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.docentSnapshotOrNull
import com.alrolor.charamelmini.domain.service.robot.RobotService
import com.alrolor.charamelmini.domain.work.navigation.NavigationFailureAction
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkCommand
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkEvent
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkResult
import com.alrolor.charamelmini.domain.work.speak.CommonTtsPage
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkCommand

class DocentMovingState(
    private val appStore: AppStore,
    private val docentStateWriter: DocentStateWriter,
    private val messageSender: MessageSender,
    private val docentProcessor: DocentProcessor,
    private val robotService: RobotService,
) {
    /**
     * This flag becomes true only after every lookup in onEnter has succeeded, so an early return
     * never leads to a Stop on exit.
     */
    private var navigationStarted: Boolean = false
    private var navigationResultReceived: Boolean = false

    /**
     * Both flags are reset first so values from a previous visit never carry over. Any failed
     * lookup returns silently without navigating.
     */
    fun onEnter() {
        navigationStarted = false
        navigationResultReceived = false
        val state = appStore.appSnapshotSf.value.docentSnapshotOrNull() ?: return
        val movingPhase = state.phaseState as? DocentPhaseState.Moving ?: return
        val docentData = docentProcessor.docentDataOrNull(state, movingPhase.playingIndex) ?: return
        val contentData = appStore.appSnapshotSf.value.docentContentDataOrNull(state.guideName) ?: return
        navigationStarted = true
        // isInPlace is checked before Start is sent, so it reflects the position before navigation
        // begins.
        val isInPlace = robotService.isInPlace(docentData.poiData.name)
        messageSender.send(
            NavigationWorkCommand.Start(
                poi = docentData.poiData.name,
                pauseOnTouch = true,
                notice = true,
                waitingSec = contentData.pageWaitSec.pageWaitSec("docent"),
                failureAction = NavigationFailureAction.Arrive,
                failureWaitSec = 30,
            )
        )
        if (!isInPlace) {
            messageSender.send(SpeakWorkCommand.SpeakCommon(CommonTtsPage.MoveDocent))
        }
    }

    fun onExit() {
        // Stop is sent only when navigation was started and no result has arrived yet.
        if (navigationStarted && !navigationResultReceived) {
            messageSender.send(NavigationWorkCommand.Stop(StopType.Immediate))
        }
        navigationStarted = false
    }

    fun onMessage(state: DocentSnapshot, movingPhase: DocentPhaseState.Moving, message: Message) {
        when (message) {
            is NavigationWorkEvent.Result -> onNavigationResult(state, movingPhase, message.result)
            is DocentWorkCommand.End -> docentProcessor.end(state)
            else -> {}
        }
    }

    private fun onNavigationResult(
        state: DocentSnapshot,
        movingPhase: DocentPhaseState.Moving,
        result: NavigationWorkResult,
    ) {
        // The flag is set before the branches, so even an early return below still prevents a Stop
        // on exit.
        navigationResultReceived = true
        when(result) {
            is NavigationWorkResult.AlreadyArrived,
            is NavigationWorkResult.Arrived -> {
                // Both AlreadyArrived and Arrived lead to the arrived phase, carrying the moving
                // phase's index and tts into it. If the docent data is missing, the phase stays
                // Moving.
                val docentData = docentProcessor.docentDataOrNull(state, movingPhase.playingIndex) ?: return
                val arrivedPhase = docentProcessor.arrivedPhase(docentData, movingPhase.playingIndex, movingPhase.tts)
                docentStateWriter.updateDocentState(state.copy(phaseState = arrivedPhase))
            }
            is NavigationWorkResult.Cancelled -> {
                // A cancel ends the whole tour rather than returning to the list.
                docentProcessor.end(state)
            }
        }
    }

}
