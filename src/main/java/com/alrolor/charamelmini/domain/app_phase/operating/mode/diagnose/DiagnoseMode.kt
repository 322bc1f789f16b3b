/*
 * Runs the diagnose mode as a small state machine whose state is kept in the app snapshot held by
 * AppStore, not in this object. A Start command installs a fresh Diagnose snapshot in Home. Every
 * other message is dropped unless the current mode type is Diagnose; otherwise it is dispatched by
 * the current DiagnoseModeState. Handlers write the next sub-state through ModeTypeStateWriter and
 * drive navigation and video work through MessageSender. A mode stop request completes the mode at
 * once in Home or MoveResult, but in Moving or Video it first stops the running work and completes
 * only when that work reports back.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.diagnose

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeStateWriterEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeStopRequestState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTransition
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeStateWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.modeStateOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.user_check.UserCheckWork
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkCommand
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkEvent
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkResult
import com.alrolor.charamelmini.domain.work.video.VideoWorkCommand
import com.alrolor.charamelmini.domain.work.video.VideoWorkEvent

class DiagnoseMode(
    val appStore: AppStore,
    private val modeTransition: ModeTransition,
    private val modeTypeStateWriter: ModeTypeStateWriter,
    val messageSender: MessageSender,
    val userCheckWork: UserCheckWork,
): MessageReceiver {

    override fun onMessage(message: Message) {
        // Start is checked before the Diagnose guard, because no Diagnose state exists before the
        // first start; a Start received in any state restarts from Home.
        if (message is DiagnoseModeCommand.Start) {
            start(message.modeData)
            return
        }

        // The snapshot is read again for every message, so each handler acts on the latest state
        // written by earlier messages.
        val modeState = appStore.appSnapshotSf.value.modeStateOrNull()
        val modeTypeState = modeState?.modeTypeState
        // Messages that arrive while another mode is active, or while there is no mode state, are
        // ignored here.
        if (modeTypeState !is ModeTypeState.Diagnose) {
            return
        }

        when(val diagnoseModeState = modeTypeState.diagnoseModeState) {
            is DiagnoseModeState.Home -> onHomeStateMessage(diagnoseModeState, message)
            is DiagnoseModeState.Moving -> onMovingStateMessage(diagnoseModeState, message)
            is DiagnoseModeState.MoveResult -> onMoveResultStateMessage(diagnoseModeState, message)
            is DiagnoseModeState.Video -> onVideoStateMessage(diagnoseModeState, message)
        }
    }

    private fun onHomeStateMessage(
        homeState: DiagnoseModeState.Home,
        message: Message,
    ) {
        if (message is DiagnoseModeCommand.Move) {
            moveInHome(homeState)
            return
        }

        if (message is DiagnoseModeCommand.PlayVideo) {
            playVideoInHome(homeState, message.path)
            return
        }

        if (message is ModeStateWriterEvent.ModeStopStateChanged) {
            // Only a change to Requested completes the mode; other stop-state changes are ignored.
            if (message.state !is ModeStopRequestState.Requested) {
                return
            }

            complete()
            return
        }
    }

    private fun onMovingStateMessage(
        movingState: DiagnoseModeState.Moving,
        message: Message,
    ) {
        // While moving, only navigation results and stop changes are handled, so user commands
        // such as Move or PlayVideo are ignored until the result arrives.
        when(message) {
            is NavigationWorkEvent.Result -> {
                onNavigationResultInMoving(movingState, message.result)
            }
            is ModeStateWriterEvent.ModeStopStateChanged -> {
                val stopRequestState = message.state

                if (stopRequestState is ModeStopRequestState.Requested) {
                    // Completion is not sent here; the stopped navigation still delivers a Result,
                    // and onNavigationResultInMoving completes once it sees the Requested stop
                    // state.
                    messageSender.send(NavigationWorkCommand.Stop(stopRequestState.stopType))
                }
            }
        }
    }

    private fun onMoveResultStateMessage(
        moveResultState: DiagnoseModeState.MoveResult,
        message: Message,
    ) {
        if (message is DiagnoseModeCommand.MoveResultConfirm) {
            // Confirming drops the stored navigation result and returns to Home, where Move or
            // PlayVideo are accepted again.
            updateState(DiagnoseModeState.Home)
            return
        }

        if (message is ModeStateWriterEvent.ModeStopStateChanged) {
            if (message.state !is ModeStopRequestState.Requested) {
                return
            }

            complete()
            return
        }
    }

    private fun onVideoStateMessage(
        videoState: DiagnoseModeState.Video,
        message: Message,
    ) {
        if (message is DiagnoseModeCommand.PauseVideo) {
            messageSender.send(VideoWorkCommand.Pause)
            return
        }

        if (message is DiagnoseModeCommand.ResumeVideo) {
            messageSender.send(VideoWorkCommand.Resume)
            return
        }

        if (message is DiagnoseModeCommand.StopVideo) {
            stopVideoInVideo(videoState)
            return
        }

        // Stopped completes the mode whether or not a stop was requested. After StopVideo the
        // state is already Home, so a Stopped handled after that change is ignored.
        if (message is VideoWorkEvent.Stopped) {
            complete()
            return
        }

        if (message is ModeStateWriterEvent.ModeStopStateChanged) {
            if (message.state !is ModeStopRequestState.Requested) {
                return
            }

            // Completion waits for the VideoWorkEvent.Stopped that this stop produces.
            messageSender.send(VideoWorkCommand.Stop)
            return
        }
    }

    private fun moveInHome(homeState: DiagnoseModeState.Home) {
        // The state is set to Moving before the navigation command is sent, so a result handled
        // afterwards is routed to onMovingStateMessage.
        updateState(DiagnoseModeState.Moving)
        messageSender.send(NavigationWorkCommand.Start("abc"))
    }

    private fun playVideoInHome(homeState: DiagnoseModeState.Home, path: String) {
        updateState(DiagnoseModeState.Video)
        messageSender.send(VideoWorkCommand.Play(path))
    }

    private fun onNavigationResultInMoving(
        movingState: DiagnoseModeState.Moving,
        result: NavigationWorkResult
    ) {
        // The result is stored first, so it is kept in the snapshot even when the mode completes
        // right after.
        updateState(DiagnoseModeState.MoveResult(result))

        // This covers a stop that was requested during the move: that request sent
        // NavigationWorkCommand.Stop, which leads to this result, and the mode completes instead
        // of waiting for MoveResultConfirm.
        val modeState = appStore.appSnapshotSf.value.modeStateOrNull()
        val stopRequestState = modeState?.stopRequestState
        if (stopRequestState is ModeStopRequestState.Requested) {
            complete()
        }
    }

    private fun stopVideoInVideo(videoState: DiagnoseModeState.Video) {
        // The state returns to Home without waiting for VideoWorkEvent.Stopped.
        messageSender.send(VideoWorkCommand.Stop)
        updateState(DiagnoseModeState.Home)
    }

    private fun start(modeData: ModeData) {

        // Replaces the whole mode snapshot, which also clears any earlier stop request to None and
        // resets the sub-state to Home.
        modeTransition.transitionModeState(
            ModeSnapshot(
                modeData = modeData,
                stopRequestState = ModeStopRequestState.None,
                modeTypeState = ModeTypeState.Diagnose(
                    diagnoseModeState = DiagnoseModeState.Home
                ),
            )
        )

        userCheckWork.reset()
    }

    private fun updateState(
        state: DiagnoseModeState
    ) {
        // Does nothing if the mode is no longer Diagnose; copy keeps every other field of the
        // Diagnose state unchanged.
        val modeTypeState = appStore.appSnapshotSf.value.modeStateOrNull()?.modeTypeState

        if (modeTypeState is ModeTypeState.Diagnose) {
            modeTypeStateWriter.updateModeTypeState(
                modeTypeState.copy(
                    diagnoseModeState = state
                )
            )
        }
    }

    private fun complete() {
        // Completion is only announced as a message; the diagnose sub-state is left as it is.
        messageSender.send(ModeEvent.Complete())
    }
}
