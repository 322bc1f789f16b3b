package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.state.DocentCompletedState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.state.DocentGroupState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.state.DocentImageArrivedState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.state.DocentListState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.state.DocentMovingState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.state.DocentTtsSynthesizingState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.state.DocentVideoArrivedState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.state.DocentWaitingState

/**
 * Steps:
 * start -> group -> list -> guide/all -> (tts) -> moving -> arrive -> play -> [waiting -> next moving -> arrive -> ... play] -> completed (all)
 * start -> group -> list -> guide -> (tts) -> moving -> arrive -> play -> completed (single)
 *
 * play in data image
 *
 * the item's tts is synthesized before moving and played through the speak work on arrival
 * ...
 *
 * play in data video
 *
 * messageSender.send(VideoWorkCommand.Play(docentData.videoPath))
 * ...
 *
 * Each phase has its own state object; this work routes messages to the one for the current phase
 * and, as the writer's lifecycle, calls its enter and exit hooks.
 */
class DocentWork(
    private val appStore: AppStore,
    private val docentStateWriter: DocentStateWriter,
    private val docentGroupState: DocentGroupState,
    private val docentListState: DocentListState,
    private val docentTtsSynthesizingState: DocentTtsSynthesizingState,
    private val docentMovingState: DocentMovingState,
    private val docentImageArrivedState: DocentImageArrivedState,
    private val docentVideoArrivedState: DocentVideoArrivedState,
    private val docentWaitingState: DocentWaitingState,
    private val docentCompletedState: DocentCompletedState,
) : MessageReceiver, DocentModeStateLifecycle {
    // region MessageReceiver
    override fun onMessage(message: Message) {
        // Start is handled before the state lookup because no docent state exists yet when it
        // arrives.
        if (message is DocentWorkCommand.Start) {
            start(message.guideName)
            return
        }

        val appSnapshot = appStore.appSnapshotSf.value
        // Outside docent mode every other message is dropped here.
        val docentState = appSnapshot.docentSnapshotOrNull() ?: return

        // Each phase handles its own message set; messages a phase does not list are ignored.
        when (val phaseState = docentState.phaseState) {
            is DocentPhaseState.Group -> docentGroupState.onMessage(docentState, phaseState, message)
            is DocentPhaseState.List -> docentListState.onMessage(docentState, phaseState, message)
            is DocentPhaseState.TtsSynthesizing -> docentTtsSynthesizingState.onMessage(docentState, phaseState, message)
            is DocentPhaseState.Moving -> docentMovingState.onMessage(docentState, phaseState, message)
            is DocentPhaseState.ImageArrived -> docentImageArrivedState.onMessage(docentState, phaseState, message)
            is DocentPhaseState.VideoArrived -> docentVideoArrivedState.onMessage(docentState, phaseState, message)
            is DocentPhaseState.Waiting -> docentWaitingState.onMessage(docentState, phaseState, message)
            is DocentPhaseState.Completed -> docentCompletedState.onMessage(docentState, phaseState, message)
        }
    }
    // endregion

    // region DocentModeStateLifecycle
    override fun enter(state: DocentPhaseState) {
        when (state) {
            is DocentPhaseState.Group -> docentGroupState.onEnter()
            is DocentPhaseState.List -> docentListState.onEnter()
            is DocentPhaseState.TtsSynthesizing -> docentTtsSynthesizingState.onEnter()
            is DocentPhaseState.Moving -> docentMovingState.onEnter()
            is DocentPhaseState.ImageArrived -> docentImageArrivedState.onEnter()
            is DocentPhaseState.VideoArrived -> docentVideoArrivedState.onEnter()
            is DocentPhaseState.Waiting -> docentWaitingState.onEnter()
            is DocentPhaseState.Completed -> docentCompletedState.onEnter()
        }
    }

    override fun exit(state: DocentPhaseState) {
        when (state) {
            is DocentPhaseState.Group -> docentGroupState.onExit()
            is DocentPhaseState.List -> docentListState.onExit()
            is DocentPhaseState.TtsSynthesizing -> docentTtsSynthesizingState.onExit()
            is DocentPhaseState.Moving -> docentMovingState.onExit()
            is DocentPhaseState.ImageArrived -> docentImageArrivedState.onExit()
            is DocentPhaseState.VideoArrived -> docentVideoArrivedState.onExit()
            is DocentPhaseState.Waiting -> docentWaitingState.onExit()
            is DocentPhaseState.Completed -> docentCompletedState.onExit()
        }
    }
    // endregion

    // region Common
    private fun start(guideName: String) {
        // Content with several groups opens on the group menu; with one group (or none) there is
        // no menu, so the list of the first group opens directly.
        val groupCount = appStore.appSnapshotSf.value
            .docentContentDataOrNull(guideName)
            ?.docentGroupDataList
            ?.size
            ?: 0
        docentStateWriter.updateDocentState(
            DocentSnapshot(
                guideName = guideName,
                phaseState = if (groupCount > 1) DocentPhaseState.Group(0) else DocentPhaseState.List(null, 0),
                selectedGroupIndex = if (groupCount > 1) null else 0,
                loopOption = DocentLoopOption.All,
                locationOption = DocentLocationOption.MoveToLocation,
            )
        )
    }
    // endregion
}
