/*
 * Drives guide mode from a Start command through opening, standby, home and the content screens.
 * It reads the current guide state from the app store on every message. Start replaces the whole
 * mode snapshot through ModeTransition, and every later move writes a new GuideModeState through
 * the guide state writer. That writer calls back into enter and exit here whenever the state class
 * changes. In Opening, Home, Facility, Docent and the four content screens, a stop request ends
 * the mode by sending ModeEvent.Complete rather than by writing a new guide state.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeConfig
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeExecutionType
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeStateWriterEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeStopRequestState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTransition
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby.StandbyWorkCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby.StandbyWorkEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby.StandbyWorkState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.state.GuideDocentState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.state.GuideFacilityState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.state.GuideFaqState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.state.GuideHomeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.state.GuideInfoState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.state.GuideOpeningState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.state.GuidePhotoState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.state.GuideProgramState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.state.GuideStandbyState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.modeDataOrNull
import com.alrolor.charamelmini.domain.service.tts.TtsServiceEvent
import com.alrolor.charamelmini.domain.service.tts.TtsServiceMessage
import com.alrolor.charamelmini.domain.work.audio.AudioWorkCommand

/**
 * Runs guide mode as a state machine: messages are routed by the current GuideModeState, first to
 * that state's handler, then to the common processor, then to the handlers below; a message none
 * of them handles is ignored. As the guide writer's lifecycle it calls the state handlers' enter
 * and exit hooks.
 */
class GuideModeWork(
    private val appStore: AppStore,
    private val modeTransition: ModeTransition,
    private val guideModeStateWriter: GuideModeStateWriter,
    private val messageSender: MessageSender,
    private val modeConfig: ModeConfig,
    private val guideModeProcessor: GuideModeProcessor,
    private val guideOpeningState: GuideOpeningState,
    private val guideHomeState: GuideHomeState,
    private val guideStandbyState: GuideStandbyState,
    private val guideFacilityState: GuideFacilityState,
    private val guideDocentState: GuideDocentState,
    private val guideInfoState: GuideInfoState,
    private val guideFaqState: GuideFaqState,
    private val guideProgramState: GuideProgramState,
    private val guidePhotoState: GuidePhotoState,
) : MessageReceiver, GuideModeStateLifecycle {
    /**
     * Start is checked before any state lookup, so it works from any guide state or from none.
     * Every other message is dropped when the snapshot holds no guide state.
     */
    override fun onMessage(message: Message) {
        if (message is GuideModeCommand.Start) {
            start(message)
        } else {
            // The state is read once here, and both the state handler and the fallback below
            // receive this same value, even if the handler writes a new state meanwhile.
            appStore.appSnapshotSf.value.guideModeStateOrNull()?.let { guideState ->
                val handled = when (guideState) {
                    is GuideModeState.Opening -> guideOpeningState.onStateMessage(message)
                    is GuideModeState.Home -> guideHomeState.onStateMessage(message)
                    is GuideModeState.Standby -> guideStandbyState.onStateMessage(message)
                    is GuideModeState.Facility -> guideFacilityState.onStateMessage(message)
                    is GuideModeState.Docent -> guideDocentState.onStateMessage(message)
                    is GuideModeState.Info -> guideInfoState.onStateMessage(message)
                    is GuideModeState.Faq -> guideFaqState.onStateMessage(message)
                    is GuideModeState.Program -> guideProgramState.onStateMessage(message)
                    is GuideModeState.Photo -> guidePhotoState.onStateMessage(message)
                }
                // A state handler that returns true keeps the message from the common processor.
                // If either of them returns true, the fallbacks below are skipped, so a message
                // both could react to is taken by the state handler first.
                if (handled || guideModeProcessor.onCommonMessage(message)) {
                    return
                }
                // In the fallbacks, Info, Faq, Program and Photo share one handler. Facility and
                // Docent add their own Standby and Home handling and pass anything else to that
                // shared handler.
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

                    is GuideModeState.Info,
                    is GuideModeState.Faq,
                    is GuideModeState.Program,
                    is GuideModeState.Photo -> onContentStateMessage(
                        message = message,
                    )
                }
            }
        }
    }

    /**
     * Runs after the new state is in the store: the writer calls it after a class-changing write,
     * and open calls it after the transition. Each onEnter therefore already sees its own state as
     * current.
     */
    override fun enter(state: GuideModeState) {
        when (state) {
            is GuideModeState.Opening -> guideOpeningState.onEnter()
            is GuideModeState.Home -> guideHomeState.onEnter()
            is GuideModeState.Standby -> guideStandbyState.onEnter()
            is GuideModeState.Facility -> guideFacilityState.onEnter()
            is GuideModeState.Docent -> guideDocentState.onEnter()
            is GuideModeState.Info -> guideInfoState.onEnter()
            is GuideModeState.Faq -> guideFaqState.onEnter()
            is GuideModeState.Program -> guideProgramState.onEnter()
            is GuideModeState.Photo -> guidePhotoState.onEnter()
        }
    }

    /**
     * Runs before the leaving write, both in the writer and in open, so each onExit still sees its
     * own state as current in the store.
     */
    override fun exit(state: GuideModeState) {
        when (state) {
            is GuideModeState.Opening -> guideOpeningState.onExit()
            is GuideModeState.Home -> guideHomeState.onExit()
            is GuideModeState.Standby -> guideStandbyState.onExit()
            is GuideModeState.Facility -> guideFacilityState.onExit()
            is GuideModeState.Docent -> guideDocentState.onExit()
            is GuideModeState.Info -> guideInfoState.onExit()
            is GuideModeState.Faq -> guideFaqState.onExit()
            is GuideModeState.Program -> guideProgramState.onExit()
            is GuideModeState.Photo -> guidePhotoState.onExit()
        }
    }

    private fun onOpeningStateMessage(
        openingGuideState: GuideModeState.Opening,
        message: Message,
    ) {
        // Only ticks, TTS results and stop-state changes are acted on during the opening; any
        // other message left over by the handlers above is dropped.
        if (message is AppControlWorkEvent.Tick) {
            onTickInOpening(
                openingGuideState = openingGuideState,
            )
        } else if (message is TtsServiceMessage) {
            onTtsServiceInOpening(
                openingGuideState = openingGuideState,
                message = message,
            )
        } else if (message is ModeStateWriterEvent.ModeStopStateChanged) {
            // As from Home: a stop request during the opening ends the mode (standby would move
            // while the switch holds the app paused, and never see the request).
            completeOnStopRequest(message)
        }
    }

    private fun onStandbyStateMessage(
        standbyGuideState: GuideModeState.Standby,
        message: Message,
    ) {
        // Only StandbyWorkEvent.Completed is acted on here. Standby has no Home, Standby or
        // stop-request fallback, so those messages do nothing unless a handler above took them.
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
        // Standby from Home restarts standby at index 0 (see standby()); if the data has no
        // standby entries, nothing changes.
        if (message is GuideModeCommand.Standby) {
            standby()
        } else if (message is ModeStateWriterEvent.ModeStopStateChanged) {
            completeOnStopRequest(message)
        }
    }

    /** A stop request ends the mode; other stop-state changes are ignored. */
    private fun completeOnStopRequest(message: ModeStateWriterEvent.ModeStopStateChanged) {
        if (message.state is ModeStopRequestState.Requested) {
            completeMode()
        }
    }

    private fun onFacilityStateMessage(
        facilityGuideState: GuideModeState.Facility,
        message: Message,
    ) {
        // Facility handles Standby and Home itself, and hands every other leftover message,
        // including stop requests, to the content handler.
        if (message is GuideModeCommand.Standby) {
            standby()
        } else if (message is GuideModeCommand.Home) {
            homeInFacility(
                facilityGuideState = facilityGuideState,
            )
        } else {
            onContentStateMessage(
                message = message,
            )
        }
    }

    private fun onDocentStateMessage(
        docentGuideState: GuideModeState.Docent,
        message: Message,
    ) {
        // Same split as Facility: Standby and Home are handled here, and everything else goes to
        // the shared content handler.
        if (message is GuideModeCommand.Standby) {
            standby()
        } else if (message is GuideModeCommand.Home) {
            home()
        } else {
            onContentStateMessage(
                message = message,
            )
        }
    }

    /**
     * Info, FAQ, program and photo leave for Home the same way; facility and docent pass on what
     * they don't handle themselves.
     */
    private fun onContentStateMessage(
        message: Message,
    ) {
        // In these screens a Home command always writes Home, and the writer then runs the current
        // screen's exit and Home's enter.
        if (message is GuideModeCommand.Home) {
            home()
        } else if (message is ModeStateWriterEvent.ModeStopStateChanged) {
            // As from Home: the screen would later go back to standby, whose move never sees the
            // request while the switch holds the app paused.
            completeOnStopRequest(message)
        }
    }

    private fun onTickInOpening(
        openingGuideState: GuideModeState.Opening,
    ) {
        // Each tick writes a new Opening with one second fewer. Example: from waitingSec 3, the
        // ticks write 2 and 1, and the third tick gives 0 and calls standby. Opening thus lasts
        // waitingSec ticks, and a start value of 0 or below leaves on the first tick.
        val nextWaitingSec = openingGuideState.waitingSec - 1
        if (nextWaitingSec <= 0) {
            standby()
        } else {
            // This is an Opening-to-Opening write, so the writer runs neither exit nor enter, and
            // the opening's entry work is not repeated on each tick.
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
        // A completed synthesis is answered by asking the audio work to play the file at its
        // output path. The countdown keeps running from ticks whatever the TTS result is.
        when (val ttsServiceEvent = message.event) {
            is TtsServiceEvent.SynthesizedCompleted -> {
                messageSender.send(
                    message = AudioWorkCommand.Play(
                        path = ttsServiceEvent.outputPath,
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
        // Completing standby always leads to Home, whatever step standby ended on; the class
        // change makes the writer run standby's exit and Home's enter.
        guideModeStateWriter.updateGuideState(
            guideModeState = GuideModeState.Home,
        )
    }

    private fun homeInFacility(
        facilityGuideState: GuideModeState.Facility,
    ) {
        home()
    }

    private fun home() {
        // Only Facility, Docent and the content screens call this, so the state class always
        // changes, and the current screen's exit and Home's enter both run.
        guideModeStateWriter.updateGuideState(
            guideModeState = GuideModeState.Home,
        )
    }

    private fun start(
        message: GuideModeCommand.Start,
    ) {
        // Start is ignored unless the data is guide data with at least one standby entry.
        // standby() refuses the same case, so without this check such a guide could never leave
        // Opening: each tick at zero would call standby and return.
        val guideData = (message.modeData as? ModeData.Guide)
            ?.takeIf {
                it.standbyDataList.isNotEmpty()
            }
            ?: return
        open(
            guideData = guideData,
            modeExecutionType = message.modeExecutionType,
        )
    }

    private fun open(
        guideData: ModeData.Guide,
        modeExecutionType: ModeExecutionType,
    ) {
        // The new snapshot starts with no stop request, no user session and Opening as the guide
        // state; Opening speaks the opening line on entry and counts down to standby.
        val previousGuideState = appStore.appSnapshotSf.value.guideModeStateOrNull()
        // The countdown length is read from modeConfig on each Start rather than taken from the
        // command.
        val openingState = GuideModeState.Opening(
            waitingSec = modeConfig.openingWaitCount,
        )
        // open writes through ModeTransition rather than the writer, so it runs exit and enter
        // itself. Unlike the writer, it runs them even when the previous state is also Opening, so
        // a restart repeats the opening's exit and entry.
        previousGuideState?.let { exit(it) }
        // The whole mode snapshot is replaced, carrying the new data and the execution type from
        // the command, which defaults to Schedule.
        modeTransition.transitionModeState(
            ModeSnapshot(
                modeData = guideData,
                stopRequestState = ModeStopRequestState.None,
                modeTypeState = ModeTypeState.Guide(
                    guideModeSnapshot = GuideModeSnapshot(
                        guideModeState = openingState,
                        guideUserSessionState = GuideUserSessionState.Inactive,
                    ),
                ),
                modeExecutionType = modeExecutionType,
            ),
        )
        // Opening's entry runs only after the transition, so the new snapshot is already current
        // when it does.
        enter(openingState)
    }

    private fun standby() {
        // The guide data is read from the store, not kept from Start. Standby therefore uses
        // whatever mode data is current, and does nothing if that data is not guide data or lists
        // no standby entries.
        val guideData = appStore.appSnapshotSf.value
            .modeDataOrNull()
            ?.let { modeData ->
                modeData as? ModeData.Guide
            }
            ?.takeIf {
                it.standbyDataList.isNotEmpty()
            }
            ?: return
        // The state is written before the standby work is told to start. Moving at index 0 is
        // therefore already stored, and Standby's enter hook has already run, when
        // StandbyWorkCommand.Start is sent.
        guideModeStateWriter.updateGuideState(
            guideModeState = GuideModeState.Standby(
                standbyWorkState = StandbyWorkState.Moving(
                    index =  0,
                ),
            ),
        )
        messageSender.send(
            message = StandbyWorkCommand.Start,
        )
    }

    private fun completeMode() {
        // No guide state is written here, so this call runs no exit hook. What happens next is up
        // to the receiver of ModeEvent.Complete.
        messageSender.send(
            message = ModeEvent.Complete(),
        )
    }
}
