package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.app.work.AppTickRunnerEvent
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeConfig
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeStateWriterEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeStopRequestState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTransition
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby.StandbyWorkCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby.StandbyWorkEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby.StandbyWorkState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.modeDataOrNull
import com.alrolor.charamelmini.domain.service.tts.TtsService
import com.alrolor.charamelmini.domain.service.tts.TtsServiceEvent
import com.alrolor.charamelmini.domain.service.tts.TtsServiceMessage
import com.alrolor.charamelmini.domain.work.audio.AudioWorkCommand

/**
 * Runs guide mode as a state machine: messages are routed by the current GuideModeState, and a
 * message the current state does not handle is ignored.
 */
class GuideModeWork(
    private val appStore: AppStore,
    private val modeTransition: ModeTransition,
    private val guideModeStateWriter: GuideModeStateWriter,
    private val messageSender: MessageSender,
    private val modeConfig: ModeConfig,
    private val ttsService: TtsService,
) : MessageReceiver {
    override fun onMessage(message: Message) {
        // Start is checked before reading state, because no guide state exists yet when the mode
        // begins.
        if (message is GuideModeCommand.Start) {
            start(message)
        } else {
            // Reads the latest snapshot; if the current mode is not Guide, the message is dropped.
            appStore.appSnapshotSf.value.guideModeStateOrNull()?.let { guideState ->
                when (guideState) {
                    is GuideModeState.Opening -> onOpeningStateMessage(
                        openingGuideState = guideState,
                        message = message,
                    )

                    is GuideModeState.Standby -> onStandbyStateMessage(
                        standbyGuideState = guideState,
                        message = message,
                    )

                    is GuideModeState.Home -> onHomeStateMessage(
                        homeGuideState = guideState,
                        message = message,
                    )

                    is GuideModeState.Facility -> onFacilityStateMessage(
                        facilityGuideState = guideState,
                        message = message,
                    )

                    is GuideModeState.Docent -> onDocentStateMessage(
                        docentGuideState = guideState,
                        message = message,
                    )
                }
            }
        }
    }

    private fun onOpeningStateMessage(
        openingGuideState: GuideModeState.Opening,
        message: Message,
    ) {
        if (message is AppTickRunnerEvent.Tick) {
            onTickInOpening(
                openingGuideState = openingGuideState,
            )
        } else if (message is TtsServiceMessage) {
            onTtsServiceInOpening(
                openingGuideState = openingGuideState,
                message = message,
            )
        }
    }

    private fun onStandbyStateMessage(
        standbyGuideState: GuideModeState.Standby,
        message: Message,
    ) {
        if (message is StandbyWorkEvent.Completed) {
            onStandbyCompletedInStandby(
                standbyGuideState = standbyGuideState,
            )
        }
    }

    private fun onHomeStateMessage(
        homeGuideState: GuideModeState.Home,
        message: Message,
    ) {
        if (message is GuideModeCommand.Standby) {
            standby()
        } else if (message is ModeStateWriterEvent.ModeStopStateChanged) {
            // From Home, only a stop request ends the mode; other stop-state changes are ignored.
            if (message.state is ModeStopRequestState.Requested) {
                completeMode()
            }
        }
    }

    private fun onFacilityStateMessage(
        facilityGuideState: GuideModeState.Facility,
        message: Message,
    ) {
        if (message is GuideModeCommand.Standby) {
            standby()
        } else if (message is GuideModeCommand.Home) {
            homeInFacility(
                facilityGuideState = facilityGuideState,
            )
        }
    }

    private fun onDocentStateMessage(
        docentGuideState: GuideModeState.Docent,
        message: Message,
    ) {
        if (message is GuideModeCommand.Standby) {
            standby()
        }
    }

    private fun onTickInOpening(
        openingGuideState: GuideModeState.Opening,
    ) {
        // Example: waitingSec 3 becomes 2, then 1, then standby on the third tick. A value of 1 or
        // less goes to standby on the first tick.
        val nextWaitingSec = openingGuideState.waitingSec - 1
        if (nextWaitingSec <= 0) {
            standby()
        } else {
            guideModeStateWriter.updateGuideState(
                guideModeState = GuideModeState.Opening(
                    waitingSec = nextWaitingSec,
                ),
            )
        }
    }

    private fun onTtsServiceInOpening(
        openingGuideState: GuideModeState.Opening,
        message: TtsServiceMessage,
    ) {
        // Synthesized speech is played through the audio work; a failed synthesis plays nothing.
        when (val ttsServiceEvent = message.event) {
            is TtsServiceEvent.SynthesizedCompleted -> {
                messageSender.send(
                    message = AudioWorkCommand.Play(
                        filePath = ttsServiceEvent.outputPath,
                    ),
                )
            }

            is TtsServiceEvent.SynthesizedFailed -> {

            }
        }
    }

    private fun onStandbyCompletedInStandby(
        standbyGuideState: GuideModeState.Standby,
    ) {
        // Finishing standby returns to Home; in Standby no other message is handled.
        guideModeStateWriter.updateGuideState(
            guideModeState = GuideModeState.Home,
        )
    }

    private fun homeInFacility(
        facilityGuideState: GuideModeState.Facility,
    ) {
        guideModeStateWriter.updateGuideState(
            guideModeState = GuideModeState.Home,
        )
    }

    private fun start(
        message: GuideModeCommand.Start,
    ) {
        // Start is ignored unless the data is Guide with at least one standby entry, since standby
        // always begins at index 0.
        val guideData = (message.modeData as? ModeData.Guide)
            ?.takeIf {
                it.standbyDataList.isNotEmpty()
            }
            ?: return
        open(
            guideData = guideData,
        )
    }

    private fun open(
        guideData: ModeData.Guide,
    ) {
        // The new snapshot starts with no stop request and Home as the guide state.
        modeTransition.transitionModeState(
            ModeSnapshot(
                guideData,
                ModeStopRequestState.None,
                ModeTypeState.Guide(
                    guideModeState = GuideModeState.Home,
                ),
            ),
        )
        // The synthesis result is only played if it arrives while the state is Opening.
        ttsService.synthesize(
            text = "잠시 후 안내 서비스를 시작하겠습니다. 안전 거리를 유지해 주세요.",
        )
    }

    private fun standby() {
        // Standby needs Guide data with at least one standby entry, because Moving begins at index
        // 0; otherwise the request is ignored and the state stays as it is.
        val guideData = appStore.appSnapshotSf.value
            .modeDataOrNull()
            ?.let { modeData ->
                modeData as? ModeData.Guide
            }
            ?.takeIf {
                it.standbyDataList.isNotEmpty()
            }
            ?: return
        // The state is written before the start command is sent, so Standby is already current
        // when the command is handled.
        guideModeStateWriter.updateGuideState(
            guideModeState = GuideModeState.Standby(
                standbyWorkState = StandbyWorkState.Moving(
                    currentPositionIndex =  0,
                ),
            ),
        )
        messageSender.send(
            message = StandbyWorkCommand.Start,
        )
    }

    private fun completeMode() {
        // Completion is only reported as an event; the guide state is not cleared here.
        messageSender.send(
            message = ModeEvent.Complete,
        )
    }
}
