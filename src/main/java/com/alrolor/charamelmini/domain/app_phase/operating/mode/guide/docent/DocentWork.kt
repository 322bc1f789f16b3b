package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent

import android.util.Log

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.app.work.AppTickRunnerEvent
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.mode.DocentData
import com.alrolor.charamelmini.domain.app_phase.AppControlSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeStateWriterEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeStopRequestState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeStateWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.modeDataOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState
import com.alrolor.charamelmini.domain.service.tts.TtsService
import com.alrolor.charamelmini.domain.service.tts.TtsServiceEvent
import com.alrolor.charamelmini.domain.service.tts.TtsServiceMessage
import com.alrolor.charamelmini.domain.work.audio.AudioWorkCommand
import com.alrolor.charamelmini.domain.work.audio.AudioWorkEvent
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkCommand
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkEvent
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkResult
import com.alrolor.charamelmini.domain.work.video.VideoWorkCommand
import com.alrolor.charamelmini.domain.work.video.VideoWorkEvent

/**
 * Steps:
 * start -> list -> guide/all -> moving -> arrive -> play -> [next moving -> arrive -> ... play] -> end (all)
 * start -> list -> guide -> moving -> arrive -> play -> end (single)
 *
 * play in data image
 *
 * ttsService.synthesize(docentData.ttsText)
 *
 * messageSender.send(AudioWorkCommand.Play(event.outputPath))
 * ...
 *
 * play in data video
 *
 * messageSender.send(VideoWorkCommand.Play(fixed test video url))
 * ...
 *
 */
class DocentWork(
    private val docentConfig: DocentConfig,
    private val appStore: AppStore,
    private val modeTypeStateWriter: ModeTypeStateWriter,
    private val messageSender: MessageSender,
    private val ttsService: TtsService,
) : MessageReceiver {
    // region Fields
    private var playType: DocentPlayType = DocentPlayType.Single
    // endregion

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
        val docentState = appSnapshot.docentStateOrNull() ?: return

        // Each phase handles its own message set; messages a phase does not list are ignored.
        when (docentState.phaseState) {
            is DocentPhaseState.List -> onListStateMessage(docentState, docentState.phaseState, message)
            is DocentPhaseState.Moving -> onMovingStateMessage(docentState, docentState.phaseState, message)
            is DocentPhaseState.Arrived -> onArrivedStateMessage(docentState, docentState.phaseState, message)
        }
    }

    private fun onListStateMessage(docentState: DocentState, listPhaseState: DocentPhaseState.List, message: Message) {
        when (message) {
            is DocentWorkCommand.Guide -> guideInList(docentState, listPhaseState, message.index)
            is DocentWorkCommand.GuideAll -> guideAllInList(docentState, listPhaseState)
            is DocentWorkCommand.Back -> completeMode()
            is DocentWorkCommand.End -> end()
            is ModeStateWriterEvent.ModeStopStateChanged -> {
                if (message.state is ModeStopRequestState.Requested) {
                    completeMode()
                }
            }
        }
    }

    private fun onMovingStateMessage(docentState: DocentState, movingPhaseState: DocentPhaseState.Moving, message: Message) {
        when (message) {
            is NavigationWorkEvent.Result -> onNavigationResultInMoving(docentState, movingPhaseState, message.result)

            is ModeStateWriterEvent.ModeStopStateChanged -> {
                val stopState = message.state
                if (stopState is ModeStopRequestState.Requested) {
                    // While moving, a stop request only stops navigation; the mode is completed
                    // once the navigation result arrives.
                    messageSender.send(NavigationWorkCommand.Stop(stopState.stopType))
                }
            }
        }
    }

    private fun onArrivedStateMessage(docentState: DocentState, arrivedPhaseState: DocentPhaseState.Arrived, message: Message) {
        when (message) {
            is TtsServiceMessage -> onTtsServiceMessageInArrived(docentState, arrivedPhaseState, message)

            is AudioWorkEvent.Completed,
            is VideoWorkEvent.Completed,
            is DocentWorkCommand.Next -> {
                // Next is treated as if playback had finished.
                onPlayCompletedInArrived(docentState, arrivedPhaseState)
            }

            is AppTickRunnerEvent.Tick -> onTickInArrived(docentState, arrivedPhaseState)

            is DocentWorkCommand.Back -> backToListInArrived(docentState, arrivedPhaseState)
            is DocentWorkCommand.End -> end()

            is ModeStateWriterEvent.ModeStopStateChanged -> {
                if (message.state is ModeStopRequestState.Requested) {
                    completeMode()
                }
            }
        }
    }
    // endregion

    // region InList
    private fun guideInList(docentState: DocentState, listPhaseState: DocentPhaseState.List, index: Int) {
        // playType lives in this object, not in the stored state, and is read when playback
        // completes.
        playType = DocentPlayType.Single
        moveTo(docentState, index)
    }

    private fun guideAllInList(docentState: DocentState, listPhaseState: DocentPhaseState.List) {
        playType = DocentPlayType.All
        moveTo(docentState, 0)
    }
    // endregion

    // region InMoving
    private fun onNavigationResultInMoving(docentState: DocentState, movingPhaseState: DocentPhaseState.Moving, result: NavigationWorkResult) {
        when (result) {
            is NavigationWorkResult.Arrived,
            is NavigationWorkResult.AlreadyArrived,
                -> {
                // Without data for this index the method returns here, before the stop check
                // below.
                val docentData = appStore.appSnapshotSf.value
                    .docentDataOrNull(docentState.guideName, movingPhaseState.index) ?: return
                // The phase becomes Arrived before playback starts, so the TTS and playback events
                // that follow are handled by the Arrived branch.
                updateDocentState(docentState) {
                    it.copy(phaseState = DocentPhaseState.Arrived(index = movingPhaseState.index))
                }

                when (docentData) {
                    is DocentData.Image -> ttsService.synthesize(docentData.ttsText)
                    is DocentData.Video -> messageSender.send(VideoWorkCommand.Play("https://test-videos.co.uk/vids/bigbuckbunny/mp4/h264/360/Big_Buck_Bunny_360_10s_1MB.mp4"))
                }
            }

            is NavigationWorkResult.Cancelled -> {}
        }

        // Check stop at arrived or cancelled
        val operatingSnapshot = appStore.appSnapshotSf.value.operatingSnapshotOrNull()
        // A stop requested while moving takes effect here, after arrival or cancellation.
        val stopState = operatingSnapshot?.modeSnapshot?.stopRequestState
        if (stopState is ModeStopRequestState.Requested) {
            completeMode()
        }
    }
    // endregion

    // region InPlay
    private fun onTtsServiceMessageInArrived(docentState: DocentState, arrivedPhaseState: DocentPhaseState.Arrived, message: TtsServiceMessage) {
        when (val event = message.event) {
            is TtsServiceEvent.SynthesizedCompleted -> messageSender.send(AudioWorkCommand.Play(event.outputPath))
            is TtsServiceEvent.SynthesizedFailed -> {
                // A failed synthesis plays no audio and sends no Completed event, so tick
                // countdown decides when to move on.
                updateDocentState(docentState) {
                    it.copy(docentTtsState = DocentTtsState.FailureWaiting(
                        waitingCount = docentConfig.ttsFailureWaitCount,
                    ))
                }
            }
        }
    }

    private fun onPlayCompletedInArrived(docentState: DocentState, arrivedPhaseState: DocentPhaseState.Arrived) {
        // Single returns to guide mode; All moves to the next item.
        when (playType) {
            DocentPlayType.Single -> end()
            DocentPlayType.All -> nextDocentInArrived(docentState, arrivedPhaseState)
        }
    }

    private fun onTickInArrived(docentState: DocentState, arrivedPhaseState: DocentPhaseState.Arrived) {
        val appSnapshot = appStore.appSnapshotSf.value
        // The countdown only advances while the app is RUNNING, so paused ticks do not count.
        if (appSnapshot.appControlSnapshot.state != AppControlSnapshot.State.RUNNING) return

        val ttsState = docentState.docentTtsState ?: return
        when (ttsState) {
            is DocentTtsState.FailureWaiting -> {
                // The floor of 0 lets a configured count of 0 or less advance on the first tick.
                // With 5, ticks store 4, 3, 2, 1, and the fifth tick moves on.
                val newWaitingCount = (ttsState.waitingCount - 1).coerceAtLeast(0)
                if (newWaitingCount == 0) {
                    nextDocentInArrived(docentState, arrivedPhaseState)
                } else {
                    updateDocentState(docentState) {
                        it.copy(docentTtsState = DocentTtsState.FailureWaiting(newWaitingCount))
                    }
                }
            }
        }
    }

    private fun nextDocentInArrived(docentState: DocentState, arrivedPhaseState: DocentPhaseState.Arrived) {
        val appSnapshot = appStore.appSnapshotSf.value
        val nextIndex = arrivedPhaseState.index + 1
        // end() returns Unit, which is not null, so when no item follows index the method ends the
        // guide and returns here.
        appSnapshot.docentDataOrNull(docentState.guideName, nextIndex) ?: end()?.run { return }

        moveTo(docentState, nextIndex)
    }

    /**
     * Only the phase changes; the guide name and TTS state are kept.
     */
    private fun backToListInArrived(docentState: DocentState, arrivedPhaseState: DocentPhaseState.Arrived) {
        updateDocentState(docentState) {
            it.copy(phaseState = DocentPhaseState.List)
        }
    }
    // endregion

    // region Common
    private fun start(guideName: String) {
        // Replaces the mode type state with a fresh List phase and no TTS state.
        modeTypeStateWriter.updateModeTypeState(ModeTypeState.Guide(GuideModeState.Docent(
            docentState = DocentState(
                guideName = guideName,
                phaseState = DocentPhaseState.List,
            )
        )))
    }

    private fun moveTo(docentState: DocentState, index: Int) {
        // An index with no data leaves the state unchanged and sends nothing.
        val docentData = appStore.appSnapshotSf.value.docentDataOrNull(docentState.guideName, index) ?: return
        updateDocentState(docentState) {
            it.copy(phaseState = DocentPhaseState.Moving(index))
        }
        // The phase is set to Moving first, so the navigation result is routed to the Moving
        // handler.
        messageSender.send(NavigationWorkCommand.Start(docentData.poiData.name))
    }

    private fun end() {
        Log.d("DocentWork", ">>> send GuideModeCommand.Start")
        // Restarts guide mode with the current mode data; nothing is sent if there is none.
        val modeData = appStore.appSnapshotSf.value.modeDataOrNull() ?: return
        messageSender.send(GuideModeCommand.Start(modeData))
    }

    private fun completeMode() {
        messageSender.send(ModeEvent.Complete)
    }

    /**
     * Builds on the docentState the caller passes, which is read once at the start of onMessage,
     * not re-read from the store.
     */
    private fun updateDocentState(docentState: DocentState, update: (DocentState) -> DocentState) {
        modeTypeStateWriter.updateModeTypeState(ModeTypeState.Guide(GuideModeState.Docent(docentState = update(docentState))))
    }
    // endregion
}
