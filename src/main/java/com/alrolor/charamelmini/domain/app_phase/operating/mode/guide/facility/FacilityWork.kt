package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.app.work.AppTickRunnerEvent
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_phase.AppControlSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeStateWriterEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeStopRequestState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.modeDataOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeCommand
import com.alrolor.charamelmini.domain.service.stt.SttService
import com.alrolor.charamelmini.domain.service.stt.SttServiceEvent
import com.alrolor.charamelmini.domain.service.stt.SttServiceMessage
import com.alrolor.charamelmini.domain.service.tts.TtsService
import com.alrolor.charamelmini.domain.service.tts.TtsServiceEvent
import com.alrolor.charamelmini.domain.service.tts.TtsServiceMessage
import com.alrolor.charamelmini.domain.work.audio.AudioWorkCommand
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkCommand
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkEvent
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkResult

class FacilityWork(
    private val appStore: AppStore,
    private val facilityStateWriter: FacilityStateWriter,
    private val messageSender: MessageSender,
    private val facilityConfig: FacilityConfig,
    private val ttsService: TtsService,
    private val sttService: SttService
) : MessageReceiver {
    /**
     * Start is handled before the state lookup because no facility state exists until it has been
     * written. Every other message is dropped while there is none.
     */
    override fun onMessage(message: Message) {
        if (message is FacilityWorkCommand.Start) {
            start(message.guideName)
            return
        }

        val modeState = appStore.appSnapshotSf.value.facilityStateOrNull() ?: return

        when (val phaseState = modeState.phaseState) {
            is FacilityPhaseState.List -> {
                onListStateMessage(modeState, phaseState, message)
            }

            is FacilityPhaseState.Detail -> {
                onDetailStateMessage(modeState, phaseState, message)
            }

            is FacilityPhaseState.Moving -> {
                onMovingStateMessage(modeState, phaseState, message)
            }

            is FacilityPhaseState.Arrived -> {
                onArrivedStateMessage(modeState, phaseState, message)
            }
        }
    }

    private fun onListStateMessage(
        modeState: FacilityState,
        phaseState: FacilityPhaseState.List,
        message: Message,
    ) {
        if (message is FacilityWorkCommand.SelectCategory) {
            selectCategoryInList(modeState, phaseState, message.index)
        } else if (message is FacilityWorkCommand.SelectFacility) {
            selectFacilityInList(modeState, phaseState, message.index)
        } else if (message is FacilityWorkCommand.Back) {
            // In the list, Back leaves the facility guide for guide home. In the other phases Back
            // returns to the list.
            messageSender.send(GuideModeCommand.Home)
        } else if (message is FacilityWorkCommand.End) {
            end()
        } else if (message is FacilityWorkCommand.VoiceSearch) {
            voiceSearchInList(modeState, phaseState)
        } else if (message is FacilityWorkCommand.VoiceSearchEnd) {
            endVoiceSearchInList(modeState, phaseState)
        } else if (message is SttServiceMessage) {
            onSttServiceMessageInList(modeState, phaseState, message)
        } else if (message is FacilityStateWriterEvent.ListEntered) {
            speakIntroInList(modeState, phaseState)
        } else if (message is TtsServiceMessage) {
            onTtsServiceMessageInList(phaseState, message)
        } else if (message is ModeStateWriterEvent.ModeStopStateChanged
            && message.state is ModeStopRequestState.Requested
        ) {
            completeMode()
        }
    }

    private fun onDetailStateMessage(
        modeState: FacilityState,
        phaseState: FacilityPhaseState.Detail,
        message: Message,
    ) {
        if (message is FacilityWorkCommand.Guide) {
            guideInDetail(modeState, phaseState)
        } else if (message is FacilityWorkCommand.Back) {
            backToList(modeState)
        } else if (message is FacilityWorkCommand.End) {
            end()
        } else if (
            message is ModeStateWriterEvent.ModeStopStateChanged
            && message.state is ModeStopRequestState.Requested
        ) {
            completeMode()
        }
    }

    /**
     * Back and End are ignored in this phase. Only a navigation result or a stop request acts
     * here.
     */
    private fun onMovingStateMessage(
        modeState: FacilityState,
        phaseState: FacilityPhaseState.Moving,
        message: Message,
    ) {
        if (message is NavigationWorkEvent.Result) {
            onNavigationResultInMoving(modeState, phaseState, message.result)
        } else if (message is ModeStateWriterEvent.ModeStopStateChanged) {
            // While moving, a stop request does not complete the mode right away. Navigation is
            // stopped first, and completion waits for the navigation result (see
            // onNavigationResultInMoving).
            val stopRequestState = message.state
            if (stopRequestState is ModeStopRequestState.Requested) {
                val stopType = stopRequestState.stopType
                messageSender.send(NavigationWorkCommand.Stop(stopType))
            }
        }
    }

    private fun onArrivedStateMessage(
        modeState: FacilityState,
        phaseState: FacilityPhaseState.Arrived,
        message: Message,
    ) {
        if (message is AppTickRunnerEvent.Tick) {
            onTickInArrived(modeState, phaseState)
        } else if (message is FacilityWorkCommand.Back) {
            backToList(modeState)
        } else if (message is FacilityWorkCommand.End) {
            end()
        } else if (
            message is ModeStateWriterEvent.ModeStopStateChanged
            && message.state is ModeStopRequestState.Requested
        ) {
            completeMode()
        }
    }

    // - State Change ----------------------------------------------------------------------------
    private fun start(guideName: String) {
        // Each start resets the category to the first one and turns voice search off.
        facilityStateWriter.updateFacilityState(
            FacilityState(
                guideName = guideName,
                categoryIndex = 0,
                phaseState = FacilityPhaseState.List,
                voiceSearch = false
            )
        )
    }

    // - Action ----------------------------------------------------------------------------------
    private fun selectCategoryInList(
        modeState: FacilityState,
        phaseState: FacilityPhaseState.List,
        index: Int,
    ) {
        facilityStateWriter.updateFacilityState(modeState.copy(categoryIndex = index))
    }

    private fun selectFacilityInList(
        modeState: FacilityState,
        phaseState: FacilityPhaseState.List,
        index: Int,
    ) {
        facilityStateWriter.updateFacilityState(
            modeState.copy(phaseState = FacilityPhaseState.Detail(index))
        )
    }

    private fun voiceSearchInList(
        modeState: FacilityState,
        phaseState: FacilityPhaseState.List,
    ) {
        facilityStateWriter.updateFacilityState(modeState.copy(voiceSearch = true))
        sttService.start()
    }

    private fun endVoiceSearchInList(
        modeState: FacilityState,
        phaseState: FacilityPhaseState.List,
    ) {
        facilityStateWriter.updateFacilityState(modeState.copy(voiceSearch = false))
    }

    private fun onSttServiceMessageInList(
        modeState: FacilityState,
        phaseState: FacilityPhaseState.List,
        sttServiceMessage: SttServiceMessage,
    ) {
        // Recognition messages count only between VoiceSearch and VoiceSearchEnd.
        if (!modeState.voiceSearch) {
            return
        }

        when (sttServiceMessage.event) {
            is SttServiceEvent.Recognizing -> {
                // not supported
            }

            is SttServiceEvent.Recognized -> {
                // not supported
            }

            is SttServiceEvent.Failed -> {
                // not supported
            }
        }
    }

    private fun speakIntroInList(
        modeState: FacilityState,
        phaseState: FacilityPhaseState.List,
    ) {
        // With no facility data for this guide name, no intro is spoken.
        val facilityTypeData = appStore.appSnapshotSf.value
            .facilityDataOrNull(
                guideName = modeState.guideName
            ) ?: return
        val ttsText = facilityTypeData.ttsText
        ttsService.synthesize(ttsText)
    }

    private fun onTtsServiceMessageInList(
        phaseState: FacilityPhaseState.List,
        ttsServiceMessage: TtsServiceMessage,
    ) {
        // TTS results are handled only in the List phase, so audio synthesized after leaving the
        // list is not played.
        when (val event = ttsServiceMessage.event) {
            is TtsServiceEvent.SynthesizedCompleted -> {
                messageSender.send(
                    message = AudioWorkCommand.Play(
                        audioFileName = event.outputPath
                    )
                )
            }

            is TtsServiceEvent.SynthesizedFailed -> {
                // not supported
            }
        }
    }

    private fun guideInDetail(
        modeState: FacilityState,
        phaseState: FacilityPhaseState.Detail,
    ) {
        val facilityTypeData = appStore.appSnapshotSf.value
            .facilityDataOrNull(
                guideName = modeState.guideName
            ) ?: return
        // Category and facility indexes are stored unchecked. An index out of range makes this a
        // no-op, and the phase stays Detail.
        val facilityCategoryData = facilityTypeData
            .facilityCategoryDataList
            .getOrNull(modeState.categoryIndex)
            ?: return
        val facilityData = facilityCategoryData
            .facilityDataList
            .getOrNull(phaseState.index)
            ?: return
        val poiName = facilityData.poiData.name
        // The phase turns Moving before navigation starts, so the Result event is routed to
        // onMovingStateMessage.
        facilityStateWriter.updateFacilityState(
            modeState.copy(
                phaseState = FacilityPhaseState.Moving(
                    index = phaseState.index
                )
            )
        )
        messageSender.send(
            message = NavigationWorkCommand.Start(
                targetPoiName = poiName
            )
        )
    }

    private fun onNavigationResultInMoving(
        modeState: FacilityState,
        phaseState: FacilityPhaseState.Moving,
        navigationWorkResult: NavigationWorkResult,
    ) {
        // Only an arrival result moves to Arrived. Any other result leaves the phase as Moving.
        if (navigationWorkResult is NavigationWorkResult.AlreadyArrived
            || navigationWorkResult is NavigationWorkResult.Arrived
        ) {
            facilityStateWriter.updateFacilityState(
                modeState.copy(
                    phaseState = FacilityPhaseState.Arrived(
                        index = phaseState.index,
                        waitingCount = facilityConfig.arrivedWaitCount
                    )
                )
            )
        }

        // The pending-stop check runs for every result. A stop requested during navigation
        // therefore completes the mode once navigation reports back.
        val operatingState = appStore.appSnapshotSf.value
            .operatingSnapshotOrNull() ?: return
        val stopRequestState = operatingState
            .modeSnapshot
            .stopRequestState
        if (stopRequestState is ModeStopRequestState.Requested) {
            completeMode()
        }
    }

    private fun backToList(modeState: FacilityState) {
        facilityStateWriter.updateFacilityState(
            modeState.copy(phaseState = FacilityPhaseState.List)
        )
    }

    private fun onTickInArrived(
        modeState: FacilityState,
        phaseState: FacilityPhaseState.Arrived,
    ) {
        // Ticks count down only while app control is RUNNING, so a paused app holds the wait.
        val appControlState = appStore.appSnapshotSf.value.appControlSnapshot.state
        if (appControlState != AppControlSnapshot.State.RUNNING) {
            return
        }

        // Example: with arrivedWaitCount 3, the ticks store 2, then 1, and the third tick ends. A
        // count of 0 or 1 ends on the first tick.
        val waitingCount = (phaseState.waitingCount - 1)
            .coerceAtLeast(0)

        if (waitingCount == 0) {
            end()
        } else {
            facilityStateWriter.updateFacilityState(
                modeState.copy(
                    phaseState = phaseState.copy(waitingCount = waitingCount)
                )
            )
        }
    }

    /**
     * Ending restarts guide mode with the current mode data rather than completing the mode. With
     * no mode data it does nothing.
     */
    private fun end() {
        val modeData = appStore.appSnapshotSf.value
            .modeDataOrNull() ?: return
        messageSender.send(GuideModeCommand.Start(modeData))
    }

    private fun completeMode() {
        messageSender.send(ModeEvent.Complete)
    }
}
